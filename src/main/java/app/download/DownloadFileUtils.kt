/*
 * Downloads a URL into a file chosen by getDownloadFile, reporting progress and completion through
 * notifications and toasts, and also offers a standalone buffered file copy. download resolves the
 * target file first, then hands the URL and path to a FileDownloader task whose listener reacts to
 * progress, completion and error callbacks. getDownloadFile relies on getFileDir for the
 * app-specific downloads directory and falls back to an external APK location only when that
 * directory is unavailable. All download notifications carry the single id from getNotifyId.
 */
package app.download

import android.Manifest
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Environment
import android.os.SystemClock
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import app.log2.Log2
import app.notification.ChannelType
import app.notification.NotificationData
import app.notification.NotificationHelper
import app.util.android.getAppName
import app.util.android.AppUtil
import common.ui.ToastUtils
import feature.update.install.ApkFileHelper
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloader
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

/**
 * 文件下载工具类
 */
object DownloadFileUtils {

    /**
     * Name used for the target file when the URL given to getDownloadFile is null or blank.
     */
    private const val tempFileName = "xxx.tmp"

    /**
     * Starts a background download of url. If no target file can be resolved, it shows a failure
     * toast and returns without fetching anything.
     */
    fun download(url: String) {
        val file = getDownloadFile(url)
        SystemClock.elapsedRealtime()
        if (file == null) {
            ToastUtils.show("下载失败，下载的文件不存在")
            return
        }
        // 文件后台下载
        if (!NotificationHelper.isChannelEnabled(ChannelType.SUBSCRIBE.id)) {
            // The toast appears only when the subscribe channel is disabled, standing in for the
            // progress notifications sent on that channel.
            ToastUtils.show("文件正在后台下载中...")
        }

        val task = FileDownloader.getImpl().create(url)
        // The listener callbacks below close over this same file, so completion checks and opens
        // the exact path written here.
        task.setPath(file.absolutePath)
        task.setListener(object : FileDownloadListener() {
            override fun progress(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
                // progress
                val progress = if (totalBytes > 0) ((soFarBytes.toFloat() / totalBytes.toFloat() * 100)).toInt() else 0
                Log2.info("DownloadFileUtils", "upgrade downloading :: progress $soFarBytes/$totalBytes(${progress}%)")
                // Progress is a truncated percent. For example, 512 of 1024 bytes gives 50, and 50
                // % 5 == 0, so a notification is posted. Several callbacks at the same percent
                // each post again, and an unknown total of 0 or less posts nothing.
                if (totalBytes > 0 && progress % 5 == 0) {
                    val title = getAppName(AppUtil.getAppContext()) + "下载中"
                    NotificationHelper.sendNotification(
                        notifyId = getNotifyId(),
                        notificationData = NotificationData(
                            title = title,
                            content = "当前进度${progress}%",
                            channel = ChannelType.SUBSCRIBE
                        )
                    )
                }
            }

            override fun completed(task: BaseDownloadTask?) {
                // download completed
                Log2.info("DownloadFileUtils", "download completed :: downloadFile = " + file.absolutePath)
                // Completion is acted on only if the file is present. The intent carries a
                // FileProvider content URI and grants read permission, so the viewing app can open
                // a file in this app's storage.
                if (file.exists()) {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.addCategory("android.intent.category.DEFAULT")
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    val uri = FileProvider.getUriForFile(AppUtil.getAppContext(), AppUtil.getAppContext().packageName + ".fileprovider", file)
                    // The MIME type is derived from the file path, so the name produced by
                    // getDownloadFile decides which apps can handle the intent.
                    MimeHelper.instance.getMimeType(file.absolutePath).let {
                        intent.setDataAndType(uri, it)
                    }
                    // FLAG_IMMUTABLE stops whoever fires the PendingIntent from filling in the
                    // intent. FLAG_UPDATE_CURRENT refreshes the extras of a matching existing
                    // PendingIntent.
                    val pendingIntent = PendingIntent.getActivity(AppUtil.getAppContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                    NotificationHelper.sendNotification(
                        notifyId = getNotifyId(),
                        notificationData = NotificationData(
                            title = "下载完成",
                            contentIntent = pendingIntent,
                            channel = ChannelType.SUBSCRIBE
                        )
                    )
                    // Besides posting the tappable notification, the file is also opened right
                    // away.
                    MimeHelper.instance.openFile(file.absolutePath)
                    Log2.debug("DownloadFileUtils", "toOpenFile :: ")
                }
            }

            override fun pending(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
            }

            override fun error(task: BaseDownloadTask?, e: Throwable?) {
                // download error
                Log2.info("DownloadFileUtils", "error :: download fail :: exception = " + e?.message)
                // Download errors only log and toast. There is no retry here.
                ToastUtils.show("下载失败，请稍后重试")
            }

            override fun warn(task: BaseDownloadTask?) {
            }

            override fun paused(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
            }
        })
        task.start()
    }

    /**
     * Fixed id shared by the progress and completion notifications of every download.
     */
    fun getNotifyId(): Int {
        return 0xff06
    }

    /**
     * 复制文件
     *
     * @param from_file 源文件
     * @param to_file 目标文件
     * @return boolean
     * */
    fun copyFile(from_file: File, to_file: File): Boolean {
        // 源文件
        if (!from_file.exists()) {
            // A missing source returns false before the target is touched, so an existing target
            // file is kept.
            return false
        }

        val bufferSizeInKb = 1
        val bufferSize = bufferSizeInKb * 1024
        // Failure to allocate the 1 KB buffer is reported as a false result rather than thrown.
        val buffer = try {
            ByteArray(bufferSize)
        } catch (e: OutOfMemoryError) {
            return false
        }
        var input: FileInputStream? = null
        var output: FileOutputStream? = null
        var copied = false
        try {
            input = FileInputStream(from_file)
            output = FileOutputStream(to_file)
            while (true) {
                val len = input.read(buffer)
                // read returns -1 at end of stream. An empty source ends the loop at once and
                // still counts as a successful copy, leaving an empty target.
                if (len == -1) break else output.write(buffer, 0, len)
            }
            copied = true
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Each stream is closed in its own try, so a failing input close cannot skip closing
            // the output.
            try {
                input?.close()
            } catch (e: IOException) {
            }
            try {
                output?.close()
            } catch (e: IOException) {
            }
        }

        // Any exception while opening or copying leaves copied false, and the possibly partial
        // target is then deleted.
        if (!copied) {
            to_file.delete()
        }
        return copied
    }

    fun getDownloadFile(url: String?): File? {
        val fileDir = getFileDir()

        try {
            // A plain file sitting at the directory path is removed first so that mkdir can create
            // the directory. mkdir creates only the last path segment.
            if (fileDir != null && fileDir.exists() && !fileDir.isDirectory) {
                // 删除异常的文件夹
                fileDir.delete()
            }
            // 创建文件夹
            if (fileDir == null || !fileDir.exists()) {
                fileDir?.mkdir()
            }
        } catch (e: Exception) {
            Log2.error("DownloadFileUtils", "getFileDir :: unable to create download directory, exp = ${e.message}")
            e.printStackTrace()
        }

        // With a directory, the name comes from the URL through ApkFileHelper.buildFileName, or
        // from tempFileName. Without one, a non-null URL and granted WRITE_EXTERNAL_STORAGE are
        // required for the external APK path. Otherwise the result is null, which download treats
        // as failure.
        val targetFile = if (fileDir != null) {
            val fileName = if (url.isNullOrBlank()) {
                tempFileName
            } else {
                ApkFileHelper.buildFileName(url)
            }
            File(fileDir, fileName)
        } else if (url != null && ContextCompat.checkSelfPermission(AppUtil.getAppContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            ApkFileHelper.getApkFile(AppUtil.getAppContext(), AppUtil.getAppContext().packageName, url).also {
                Log2.infoPersist("DownloadFileUtils", "getApkDir :: using sdcard save apk : path = " + it?.absolutePath, true)
            }
        } else {
            null
        }

        return targetFile
    }

    /**
     * 基于上下文得到文件路径
     *
     * @return File
     */
    fun getFileDir(): File? {
        try {
            // getExternalFilesDir returns null when shared storage is unavailable, and that null
            // is passed through. An exception is logged persistently and also yields null.
            val targetDir = AppUtil.getAppContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
            Log2.info("DownloadFileUtils", "getFileDir :: using getExternalFilesDir save file :: " + targetDir?.absolutePath)
            return targetDir
        } catch (exp: Exception) {
            exp.printStackTrace()
            Log2.errorPersist("DownloadFileUtils", "getFileDir :: getExternalFilesDir for file failed, exp = $exp", true)
        }
        return null
    }
}
