/*
 * Turns a crash log file into a mutable field map and fills in device and process fields the log
 * lacks. readCrashLog passes the path and crash type to CrashLogParser.Reader, then
 * fillDefaultFields writes only into keys whose value fails isNotBlank, so parsed values are kept.
 * containsField checks raw log text for one field in a blank-line-delimited layout.
 */
package app.crash.log

import android.os.Build
import app.activities.CrashNativeHelper
import app.activities.DeviceInfo
import app.activities.isNotBlank
import app.crash.CrashManager
import java.io.IOException

/**
 * Crash 日志读取类，解析日志
 *
 */
object CrashLogReader {

    /**
     * Check whether string contains the given field with the given value.
     *
     * @param string String to check.
     * @param fieldName Field name contained in string.
     * @param defaultValue Value expected for field.
     * @return Whether the field with the value was found in string.
     */
    @JvmStatic
    fun containsField(string: String?, fieldName: String, defaultValue: String?): Boolean {
        // Returns false without matching when the text or field name fails isNotBlank or the
        // expected value is null.
        if (!string.isNotBlank() || !fieldName.isNotBlank() || defaultValue == null) {
            return false
        }

        // For fieldName "abi" and defaultValue "arm64" the searched pattern is
        // "\n\nabi:\narm64\n\n", so the field must sit in its own block between blank lines.
        return CrashNativeHelper.matcher.contains(
                string, "\n\n" + fieldName + ":\n" + defaultValue + "\n\n")
    }

    @Throws(IOException::class)
    fun readCrashLog(logPath:String? ,crashType: String?): MutableMap<String, String>{
        val map = CrashLogParser.Reader.parse(logPath,crashType)
        // Defaults are written into the parsed map in place and that same map is returned; an
        // IOException from parsing propagates before any defaults are filled.
        fillDefaultFields(map)
        return map
    }

    /**
     * 填充崩溃时刻无法采集的信息
     *
     */
    fun fillDefaultFields(logMap: MutableMap<String, String>) {
        // Each check fills one key; the app_version and app_id fallbacks read CrashManager.logDir
        // and processName, using "" when those are null.
        if (!logMap["app_version"].isNotBlank()) {
            logMap["app_version"] = CrashManager.logDir ?: ""
        }
        if (!logMap["app_id"].isNotBlank()) {
            logMap["app_id"] = CrashManager.processName ?: ""
        }
        if (!logMap["Tombstone maker"].isNotBlank()) {
            logMap["Tombstone maker"] = "MiCrash"
        }
        if (!logMap["rooted"].isNotBlank()) {
            logMap["rooted"] = "" + if (DeviceInfo.isRooted) "yes" else "no"
        }
        if (!logMap["api_level"].isNotBlank()) {
            logMap["api_level"] = Build.VERSION.SDK_INT.toString()
        }
        if (!logMap["os_version"].isNotBlank()) {
            logMap["os_version"] = Build.VERSION.RELEASE
        }
        if (!logMap["build_fingerprint"].isNotBlank()) {
            logMap["build_fingerprint"] = Build.FINGERPRINT
        }
        if (!logMap["manufacturer"].isNotBlank()) {
            logMap["manufacturer"] = Build.MANUFACTURER
        }
        if (!logMap["brand"].isNotBlank()) {
            logMap["brand"] = Build.BRAND
        }
        if (!logMap["model"].isNotBlank()) {
            logMap["model"] = DeviceInfo.model
        }
        if (!logMap["abi_list"].isNotBlank()) {
            logMap["abi_list"] = DeviceInfo.abiList
        }

    }
}
