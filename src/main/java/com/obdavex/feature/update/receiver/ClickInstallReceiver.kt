/*
 * Receives a broadcast that carries an APK path and, when its action equals UpdateInstallIntent's
 * install action, passes that file to ApkInstaller.
 */
package com.obdavex.feature.update.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import common.ui.DialogHelper
import feature.update.UpdateLog
import feature.update.install.ApkInstaller
import app.update.model.UpdateInstallIntent
import java.io.File

/**
 * 点击安装
 */
class ClickInstallReceiver : BroadcastReceiver() {

    val TAG = ClickInstallReceiver::class.java.simpleName

    override fun onReceive(context: Context, intent: Intent) {
        // A missing apk_path extra becomes an empty string, so the blank check below stops the
        // install.
        val apkFile = intent.getStringExtra("apk_path") ?: ""

        UpdateLog.logger.i(
            TAG,
            "onReceive :: action = ${intent.action} apkFile = $apkFile"
        )

        if (intent.action == UpdateInstallIntent.getInstallAction() &&
            !apkFile.isBlank()
        ) {
            // This uses DialogHelper's context and its package name, not the context passed to
            // onReceive.
            ApkInstaller.install(
                DialogHelper.getContext(),
                DialogHelper.getContext().packageName,
                File(apkFile)
            )
        }
    }
}
