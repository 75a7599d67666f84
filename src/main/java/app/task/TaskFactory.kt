package app.task

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/**
 * Makes the task that opens this app's page in the system settings, where the user switches its
 * permissions.
 */
object TaskFactory {

    fun create(context: Context): PermissionSettingTask = PermissionSettingTask(context)

    class PermissionSettingTask(private val context: Context) {

        fun execute() {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                .setData(Uri.fromParts("package", context.packageName, null))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
