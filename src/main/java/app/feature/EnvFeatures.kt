/*
 * Gathers a few device and app values into one comma-joined string and hands it, AES-encrypted
 * through NativeCipher, to a caller's callback. fetchFeatures is the entry point. It answers null
 * at once when there is no context. Otherwise it builds the string with buildFeatures on
 * DeviceUtils.runAsync, logs it, encrypts it and invokes the callback with the result. Every field
 * has its commas stripped and blank values replaced by a fixed default, so the plain string always
 * splits into exactly four fields.
 */
package app.feature

import android.content.Context
import androidx.annotation.WorkerThread
import app.guard.LoggerHolder
import app.guard.crypto.NativeCipher
import app.guard.log.ApkInfo
import app.guard.log.DeviceUtils
import app.guard.log.LoggerFactory
import java.io.File

/**
 * @suppress
 */
object EnvFeatures {
    private const val TAG = "a"

    /**
     * 加密
     */
    @WorkerThread
    private fun encrypt(input: String?): String {
        // A null input is encrypted as an empty string instead of being passed on.
        return NativeCipher.encryptAes(input ?: "")
    }

    /**
     * 汇总环境各项数据
     */
    private fun buildFeatures(context: Context?): String {
        /// =====系统部分=====
        val vm = LoggerFactory.execShell("getprop ro.dalvik.vm.native.bridge").defaultIfBlank("-1").replace(",", "")
        // Any exception from the file check counts as false, so a denied lookup does not abort the
        // whole build.
        val nb = try {
            File("/system/lib/libnb.so").exists()
        } catch (ignore: Exception) {
            false
        }
        val sysApk = ApkInfo.readMeta("/system/framework/framework-res.apk")?.organization.defaultIfBlank("unknown").replace(",", "")

        /// =====App部分=====
        val installer = ApkInfo.getInstallSource(context).defaultIfBlank("null").replace(",", "")
        // The fields come in the order vm, nb, sysApk, installer. For example, a blank prop, a
        // missing file, no organization and a null source give "-1,false,unknown,null".
        return "$vm,$nb,$sysApk,$installer"
    }

    /**
     * 拉取数据，加密
     */
    @JvmStatic
    fun fetchFeatures(context: Context?, callback: ((String?) -> Unit)?) {
        if (context == null) {
            callback?.invoke(null)
            return
        }
        DeviceUtils.runAsync {
            buildFeatures(context).let { features ->
                LoggerHolder.logger.i(TAG, "getPlFeats :: features = $features")
                encrypt(features).let { result ->
                    LoggerHolder.logger.i(TAG, "getPlFeats :: encrypt = $result")
                    callback?.invoke(result)
                }
            }
        }
    }

    /**
     * Returns the receiver unless it is null, empty or whitespace only; the !! cannot fail because
     * null is caught by isNullOrBlank first.
     */
    private fun String?.defaultIfBlank(default: String) = if (isNullOrBlank()) default else this!!
}
