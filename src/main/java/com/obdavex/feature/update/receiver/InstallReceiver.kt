/*
 * Handles PackageInstaller status broadcasts. When the system asks for user confirmation, it
 * launches the confirmation activity that came with the broadcast. On success it only logs, and it
 * ignores every other status.
 */
package com.obdavex.feature.update.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInstaller
import feature.update.UpdateLog

class InstallReceiver : BroadcastReceiver() {

    val TAG = InstallReceiver::class.java.simpleName

    override fun onReceive(context: Context, intent: Intent) {
        UpdateLog.logger.i(
            "InstallReceiver", "onReceive :: intent = $intent"
        )
        // A missing EXTRA_STATUS defaults to STATUS_PENDING_USER_ACTION. Such a broadcast is
        // treated as needing confirmation and acts only if it carries EXTRA_INTENT.
        when (intent.getIntExtra(
            PackageInstaller.EXTRA_STATUS,
            PackageInstaller.STATUS_PENDING_USER_ACTION
        )) {
            // 需要用户确认时，启动系统安装界面
            PackageInstaller.STATUS_PENDING_USER_ACTION -> {
                intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)?.apply {
                    // NEW_TASK is needed because the activity is started from a receiver context
                    // rather than from an activity.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(this)

                    UpdateLog.logger.i(
                        TAG, "onReceive :: start install : installIntent = $this"
                    )
                } ?: UpdateLog.logger.i(
                    TAG, "onReceive :: start install : failed, installIntent is null"
                )
            }

            PackageInstaller.STATUS_SUCCESS -> UpdateLog.logger.i(
                TAG, "onReceive :: install success"
            )

        }
    }
}
