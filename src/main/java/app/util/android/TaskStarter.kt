/*
 * Builds a task for the given context through TaskFactory and executes it immediately.
 */
package app.util.android

import android.content.Context
import app.task.TaskFactory

object TaskStarter {
    fun startTask(
        context: Context
    ) {
        TaskFactory.create(
            context
        ).execute()
    }
}
