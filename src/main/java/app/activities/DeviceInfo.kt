package app.activities

import android.content.Context
import android.os.Build
import app.util.android.getVersionName
import app.utils.ProcessUtils
import java.io.File

/**
 * What a crash record says about the device and this process.
 */
object DeviceInfo {

    /** True when an su binary is found in one of the usual places. */
    val isRooted: Boolean
        get() = listOf("/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sbin/su", "/vendor/bin/su")
            .any { File(it).exists() }

    val model: String
        get() = Build.MODEL

    /** The ABIs the device runs, comma-separated, preferred first. */
    val abiList: String
        get() = Build.SUPPORTED_ABIS.joinToString(",")

    fun getProcessName(): String? = ProcessUtils.currentProcessName

    fun isMainProcess(context: Context): Boolean = ProcessUtils.isMainProcess(context)

    /** The app's version name, which tags each crash record; "unknown" when it has none. */
    fun getTag(context: Context): String = getVersionName(context).takeUnless { it.isNullOrBlank() } ?: "unknown"
}
