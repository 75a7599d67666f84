/*
 * Runs an app update check against a remote checker and sends the outcome to an update dialog, a
 * toast or the caller's callback. It also manages the directory where update APKs are stored.
 * configure or initialize sets the shared UpdateConfig whose apiKey and channel go into every
 * check; before that, both are empty strings. A failed check deletes stored APKs, and getApkFile
 * prepares the directory and picks a file name for a download.
 */
package feature.update

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.obdavex.feature.update.R
import com.obdavex.feature.update.bean.AppVersionResponse
import com.obdavex.feature.update.dialog.AppUpdateDialog
import app.navigation.NavigationManager
import app.uikit.dialog.DialogManager
import app.update.model.UpdateScene
import app.util.android.getVersionName
import app.util.android.AppUtil
import common.ui.ToastUtils
import feature.update.install.ApkFileHelper
import feature.update.remote.UpdateChecker
import feature.update.remote.UpdateCheckerImpl
import java.io.File

object AppUpdateManager {

    private const val tag = "a"

    internal val updater: UpdateChecker = UpdateCheckerImpl()

    internal val requestCode = 0xff05
    internal const val apkDirName = "apks"
    internal const val apkFileName = "update.apk"

    private var config: UpdateConfig = UpdateConfig()

    /**
     * @param isUserActive 是否是用户主动的行为，即 false 表示非用户手动触发
     */
    @JvmStatic
    fun checkUpdate(
        context: Context?, scene: UpdateScene,
        isUserActive: Boolean = false,
        callback: (() -> Unit)? = null
    ) {
        // Without a context nothing is checked, but the callback still fires so callers waiting on
        // it can continue.
        if (context == null) {
            UpdateLog.logger.error(tag, "checkUpdate :: failed")
            callback?.invoke()
            return
        }
        // A version name that cannot be resolved is sent as an empty string.
        val version = getVersionName(context) ?: ""
        UpdateLog.logger.info(tag, "checkUpdate :: version = $version, apiKey = ${config.apiKey}, channel = ${config.channel}, scene = ${scene.scene} isUserActive = $isUserActive")
        updater.checkUpdate(version, config.apiKey, config.channel, isUserActive) { success, msg, response ->
            if (success) {
                if (null != response) {
                    // The callback is not invoked here; it is handed to the dialog together with
                    // the response.
                    showDialog(response, scene, callback)
                } else {
                    // Only a manual check tells the user that no update exists; other scenes stay
                    // silent.
                    if (scene == UpdateScene.MANUAL) {
                        ToastUtils.show(R.string.app_update_no_update)
                    }
                    callback?.invoke()
                }
            } else {
                if (scene == UpdateScene.MANUAL) {
                    // The server message is shown when present, otherwise a generic failure
                    // string.
                    if (!msg.isNullOrBlank()) {
                        ToastUtils.show(msg)
                    } else {
                        ToastUtils.show(R.string.app_update_check_faile)
                    }
                }
                callback?.invoke()
                // A failed check also removes previously downloaded APKs.
                clearApkFiles()
            }
        }
    }

    @JvmStatic
    fun initialize(config: UpdateConfig) {
        UpdateLog.logger.info(tag, "initialize :: config = $config")
        this.config = config
    }

    fun clearApkFiles() {
        UpdateLog.logger.infoPersist(tag, "clearApkFiles()", true)
        try {
            val file = getApkDir()
            // A missing directory is not an error; deleteRecursively removes the apks directory
            // with its contents, and any exception is logged rather than thrown.
            if (file != null && file.exists()) {
                val deleted = file.deleteRecursively()
                UpdateLog.logger.verbose(tag, "clearApkFiles :: deleting directory : result = $deleted")
            } else {
                UpdateLog.logger.verbose(tag, "clearApkFiles :: download history not found, skipped delete")
            }
        } catch (e: Exception) {
            UpdateLog.logger.errorPersist(tag, "clearApkFiles :: exp = ${e.message}", true)
            e.printStackTrace()
        }
    }

    /**
     * Points at apks under the app's external files directory; the result is null only when
     * building that path throws.
     */
    private fun getApkDir(): File? {
        var apkFile: File? = null
        try {
            apkFile = File(AppUtil.getAppContext().getExternalFilesDir(null), apkDirName)
            UpdateLog.logger.info(tag, "getApkDir :: using getExternalFilesDir save apk :: ${apkFile.absolutePath}")
        } catch (e: Exception) {
            e.printStackTrace()
            UpdateLog.logger.errorPersist(tag, "getApkDir :: getExternalFilesDir for apk failed, exp = ${e.message}", true)
            e.printStackTrace()
        }
        return apkFile
    }

    fun getApkFile(url: String?): File? {
        var downloadPath = getApkDir()
        try {
            // A plain file occupying the directory's path is deleted first so mkdir can create the
            // directory in its place; mkdir creates only this last level.
            if (downloadPath != null && downloadPath.exists() && !downloadPath.isDirectory) {
                downloadPath.delete()
            }
            if (downloadPath == null || !downloadPath.exists()) {
                downloadPath?.mkdir()
            }
        } catch (e: Exception) {
            UpdateLog.logger.error(tag, "getApkFile :: unable to create download directory, exp = ${e.message}")
            e.printStackTrace()
        }
        var apkFile: File? = null
        if (downloadPath != null) {
            // A non-blank URL yields a name from ApkFileHelper.buildFileName; a null or blank one
            // falls back to update.apk.
            apkFile = File(downloadPath, if (!url.isNullOrBlank()) ApkFileHelper.buildFileName(url) else apkFileName).apply {
                UpdateLog.logger.infoPersist(tag, "getApkDir :: using getExternalFilesDir save apk : path = ${this.absolutePath}", true)
            }
        } else {
            // Without a directory, the fallback needs both a URL and WRITE_EXTERNAL_STORAGE
            // permission; otherwise the result is null.
            if (url != null && ContextCompat.checkSelfPermission(
                    AppUtil.getAppContext(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                apkFile = ApkFileHelper.getApkFile(AppUtil.getAppContext(), AppUtil.getAppContext().packageName, url).apply {
                    UpdateLog.logger.infoPersist(tag, "getApkDir :: using sdcard save apk : path = ${this?.absolutePath}", true)
                }
            }
        }
        return apkFile
    }

    data class UpdateConfig(
        var apiKey: String = "",
        var channel: String = ""
    ) {
        override fun toString(): String {
            return "Config(apiKey=$apiKey, channel=$channel)"
        }
    }

    /**
     * Edits the current config object in place and then passes that same object to initialize,
     * which logs it; fields not set in the block keep their earlier values.
     */
    fun configure(init: UpdateConfig.() -> Unit) {
        val cfg = config
        cfg.init()
        initialize(cfg)
    }

    private fun showDialog(response: AppVersionResponse, scene: UpdateScene, callback: (() -> Unit)?) {
        // Automatic checks queue their dialog in DialogManager; other scenes go through
        // NavigationManager.showDialog instead.
        if (scene == UpdateScene.AUTO) {
            DialogManager.enqueue(AppUpdateDialog(response, scene, callback))
        } else {
            NavigationManager.showDialog(AppUpdateDialog(response, scene, callback))
        }
    }
}
