/*
 * Drives the update dialog and the APK download that follows it. The view calls initialize to fill
 * in its text and close rule, and then calls either onDownload or onClose; each of these steps is
 * tracked. onDownload starts the download on a background thread and closes the dialog right away.
 * After that, the user sees progress and results only through notifications, toasts and the
 * installer. The background download writes apkFile and downloadStartTime, and its listener
 * callbacks read them.
 */
package app.update.ui

import android.app.PendingIntent
import android.content.Intent
import android.os.SystemClock
import app.notification.ChannelType
import app.notification.NotificationData
import app.notification.NotificationHelper
import app.queue.ThreadUtils
import feature.update.AppUpdateManager
import feature.update.UpdateLog
import feature.update.install.ApkInstaller
import app.update.model.UpdateAction
import app.update.model.UpdateInstallIntent
import app.update.model.UpdateScene
import app.update.track.UpdateTracker
import app.util.android.getAppName
import app.util.android.isWifiConnected
import app.util.parse.isNullish
import common.ui.DialogHelper
import common.ui.ToastUtils
import com.obdavex.feature.update.R
import com.obdavex.feature.update.bean.AppVersionResponse
import com.obdavex.feature.update.receiver.ClickInstallReceiver
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloader
import java.io.File

class UpdateDialogPresenter(private val view: UpdateView, private val appVersion: AppVersionResponse, private val scene: UpdateScene) : UpdatePresenter {

    private val TAG = UpdateDialogPresenter::class.java.simpleName
    /**
     * Manual closing is allowed when the user opened the dialog, when status is 0, or when the
     * device is off Wi-Fi. As a result, an automatic prompt with a nonzero status on Wi-Fi cannot
     * be dismissed. The check runs once, at construction.
     */
    private val allowManualClose: Boolean = scene == UpdateScene.MANUAL || appVersion.status == 0 || !isWifiConnected(DialogHelper.getContext())

    private var apkFile: File? = null

    /**
     * Holds elapsedRealtime milliseconds; the listener turns the difference into whole seconds, so
     * 12,500 ms is reported as 12.
     */
    private var downloadStartTime: Long = 0

    override fun initialize() {
        UpdateTracker.trackUpdateExpose(scene, appVersion.version_num, appVersion.status != 0)
        view.setAllowManualClose(allowManualClose)
        // When isNullish flags the server text, a fixed default is shown; the ?: "" only satisfies
        // the non-null String parameter.
        view.setTitle(if (isNullish(appVersion.name)) "抢先体验新功能" else appVersion.name ?: "")
        view.setSubTitle(if (isNullish(appVersion.title)) "示例APP V${appVersion.version_num}新特性：" else appVersion.title ?: "")
        view.setDesc(if (isNullish(appVersion.desc)) "暂无更多信息" else appVersion.desc ?: "")
    }

    /**
     * 开始下载APP
     */
    override fun onDownload() {
        val url = appVersion.url
        UpdateLog.logger.info(TAG, "downloadApk :: url = $url")
        UpdateTracker.trackUpdateAction(UpdateAction.DOWNLOAD, appVersion.version_num, appVersion.status != 0)
        // The download action has already been tracked, even when a blank URL stops things here.
        if (url.isNullOrBlank()) {
            UpdateLog.logger.infoPersist(TAG, "downloadApk :: url is null", true)
            ToastUtils.show(R.string.app_update_failed_text)
        } else {
            // The permission request and the dialog close do not wait for the download thread.
            ThreadUtils.runInBackground { downloadApkInternal(url) }
            ApkInstaller.requestInstallPermission()
            this.view.close()
        }
    }

    /**
     * 开始下载APK文件
     */
    private fun downloadApkInternal(url: String?) {
        UpdateLog.logger.info(TAG, "downloadApkInternal :: url = $url")
        apkFile = AppUpdateManager.getApkFile(url)
        downloadStartTime = SystemClock.elapsedRealtime()
        // 未开启订阅频道时提示后台下载
        if (!NotificationHelper.isChannelEnabled(ChannelType.SUBSCRIBE.id)) {
            ToastUtils.show("新版本正在后台下载中")
        }
        val file = apkFile
        // A null target file ends the attempt; it is tracked with path "empty" and duration 0.
        if (file == null) {
            UpdateLog.logger.infoPersist(TAG, "downloadApkInternal :: url is null", true)
            ToastUtils.show(R.string.app_update_failed_text)
            UpdateTracker.trackUpdateInstall("error: url is null", "empty", 0, appVersion.version_num, appVersion.status != 0)
            return
        }
        // run makes the new task the receiver, so setPath, setListener and start all apply to that
        // single task.
        FileDownloader.getImpl().create(url).run {
            setPath(file.absolutePath)
            setListener(object : FileDownloadListener() {
                override fun warn(task: BaseDownloadTask?) {}
                override fun pending(task: BaseDownloadTask, soFar: Int, total: Int) {}
                override fun paused(task: BaseDownloadTask, soFar: Int, total: Int) {}
                override fun connected(task: BaseDownloadTask?, etag: String?, isContinue: Boolean, soFarBytes: Int, totalBytes: Int) {}
                // On success, a notification is posted whose tap sends the install action and the
                // APK path to ClickInstallReceiver. All notifications here use
                // AppUpdateManager.requestCode.
                override fun completed(task: BaseDownloadTask) {
                    UpdateLog.logger.infoPersist("APK", "update :: download : complete", true)
                    val context = DialogHelper.getContext()
                    val triggerIntent = Intent(DialogHelper.getContext(), ClickInstallReceiver::class.java).also {
                        it.action = UpdateInstallIntent.getInstallAction()
                        it.putExtra("apk_path", file.absolutePath)
                    }
                    // Android requires FLAG_IMMUTABLE on newer versions; FLAG_UPDATE_CURRENT
                    // replaces the extras of a matching earlier PendingIntent.
                    val contentIntent = PendingIntent.getBroadcast(context, 0, triggerIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                    NotificationHelper.sendNotification(AppUpdateManager.requestCode, NotificationData(title = "下载完成, 点击安装", contentIntent = contentIntent, channel = ChannelType.UPDATE))
                    if (file.exists()) {
                        UpdateLog.logger.infoPersist("APK", "update :: install :: call system install", true)
                        // Tracking and the installer call are posted to the main thread.
                        ThreadUtils.runOnMainThread {
                            UpdateTracker.trackUpdateInstall("success", file.absolutePath, ((SystemClock.elapsedRealtime() - downloadStartTime)/1000).toInt(), appVersion.version_num, appVersion.status != 0)
                            ApkInstaller.install(DialogHelper.getContext(), DialogHelper.getContext().packageName, apkFile)
                        }
                    } else {
                        UpdateLog.logger.errorPersist("APK", "update :: download : failed, can't find downloaded file", true)
                        ToastUtils.show(R.string.app_update_failed_text)
                        UpdateTracker.trackUpdateInstall("error: download file not found", file.absolutePath, ((SystemClock.elapsedRealtime() - downloadStartTime)/1000).toInt(), appVersion.version_num, appVersion.status != 0)
                    }
                }

                override fun error(task: BaseDownloadTask, throwable: Throwable) {
                    UpdateLog.logger.infoPersist("APK", "update :: download failed, exp = ${throwable.message}", true)
                    // The progress notification is cancelled, and the tracked message is cut to 50
                    // characters, or "unknown" when it is null.
                    NotificationHelper.cancelNotification(AppUpdateManager.requestCode)
                    ToastUtils.show(R.string.app_update_failed_text)
                    UpdateTracker.trackUpdateInstall("error: download error ${throwable.message?.take(50) ?: "unknown"}", file.absolutePath, ((SystemClock.elapsedRealtime() - downloadStartTime)/1000).toInt(), appVersion.version_num, appVersion.status != 0)
                }

                override fun retry(task: BaseDownloadTask?, throwable: Throwable?, retryingTimes: Int, soFarBytes: Int) {}
                override fun started(task: BaseDownloadTask) {}
                override fun progress(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
                    // For example, 2,621,440 of 10,485,760 bytes gives 25; a total of 0 or less
                    // gives 0.
                    val percent = if (totalBytes > 0) ((soFarBytes.toFloat() / totalBytes) * 100).toInt() else 0
                    UpdateLog.logger.verbosePersist("APK", "upgrade downloading :: progress $soFarBytes/$totalBytes($percent%)", true)
                    // The notification updates only on multiples of 5. Several callbacks at the
                    // same percent repeat it, and a multiple that no callback lands on is skipped.
                    if (totalBytes > 0 && percent % 5 == 0) {
                        val appName = getAppName(DialogHelper.getContext())
                        NotificationHelper.sendNotification(AppUpdateManager.requestCode, NotificationData(title = "${appName}下载中", content = "当前进度$percent%", channel = ChannelType.UPDATE))
                    }
                }
            })
            // Download callbacks arrive after this method has returned.
            start()
        }
    }

    /**
     * 取消升级
     */
    override fun onClose() {
        // Tracking happens before the close and uses the same force flag as the other events.
        UpdateTracker.trackUpdateAction(UpdateAction.CLOSE, appVersion.version_num, appVersion.status != 0)
        view.close()
    }
}
