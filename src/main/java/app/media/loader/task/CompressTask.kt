/*
 * Base for tasks that compress a file and return the output path, or null. The factory always
 * builds a VideoCompressTask with the given path as its input.
 */
package app.media.loader.task

import android.content.Context
import app.media.loader.task.video.VideoCompressTask

abstract class CompressTask(val context: Context) {

    abstract fun compress(progress: ((Float) -> Unit)?): String?

    companion object CompressTaskFactory {

        fun create(context: Context, path: String?): VideoCompressTask {
            return VideoCompressTask(context).apply {
                input = path
            }
        }
    }
}
