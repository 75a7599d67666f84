/*
 * Installs a downloaded package file through a PackageInstaller session and can send the user to
 * the setting that grants install permission. install copies the file into a new session, commits
 * it, and leaves the outcome to InstallReceiver through a broadcast PendingIntent. Nothing is
 * returned to the caller.
 */
package feature.update.install

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInstaller
import android.net.Uri
import android.os.Build
import android.provider.Settings
import common.ui.DialogHelper
import com.obdavex.feature.update.receiver.InstallReceiver
import feature.update.UpdateLog
import java.io.File

/**
 * Installs a downloaded package through the system package installer; the installer reports to
 * InstallReceiver, which opens the confirmation screen.
 */
object ApkInstaller {

    private const val TAG = "ApkInstaller"

    /**
     * Opens the setting that lets this app install packages, when it may not yet.
     */
    @JvmStatic
    fun requestInstallPermission() {
        val context = DialogHelper.getContext()
        // Below Android O, or once the permission is granted, nothing happens.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !context.packageManager.canRequestPackageInstalls()) {
            val intent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:${context.packageName}"))
            // The context is not necessarily an activity, so the new-task flag is needed to start
            // from it.
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    @JvmStatic
    fun install(context: Context, packageName: String, apkFile: File?) {
        // A null or missing file is logged and nothing is installed.
        if (apkFile == null || !apkFile.isFile) {
            UpdateLog.logger.errorPersist(TAG, "install2 :: no package at ${apkFile?.absolutePath}", true)
            return
        }
        val installer = context.packageManager.packageInstaller
        val params = PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL)
        params.setAppPackageName(packageName)
        val sessionId = installer.createSession(params)
        installer.openSession(sessionId).use { session ->
            session.openWrite(apkFile.name, 0, apkFile.length()).use { out ->
                apkFile.inputStream().use { it.copyTo(out) }
                // fsync before the stream closes makes sure every copied byte is on disk before
                // commit.
                session.fsync(out)
            }
            // Using the session id as the request code keeps one PendingIntent per session, and
            // the mutable flag lets the installer add its status extras.
            val status = PendingIntent.getBroadcast(
                context, sessionId, Intent(context, InstallReceiver::class.java),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
            )
            session.commit(status.intentSender)
        }
        UpdateLog.logger.infoPersist(TAG, "install2 :: session $sessionId committed for ${apkFile.absolutePath}", true)
    }
}
