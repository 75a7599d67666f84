/*
 * Uploads one crash log through ApmSdk and removes it from disk only after the upload reports
 * success. upload reads and fills the log via CrashLogReader, copies the listed product keys into
 * extraFields and member_id and code_tag into commonFields, then passes both to
 * ApmSdk.uploader.uploadData with a listener. On success the listener calls deleteLogAfterUpload,
 * which deletes the file or, when CrashManager.config.debug is set, renames it; on failure it only
 * logs.
 */
package app.crash.upload

import app.crash.CrashManager
import app.crash.api.LogUploader
import app.crash.log.CrashLogReader
import app.crash.CrashManager.logger
import app.upload.ResultListener
import apm.sdk.ApmSdk
import java.io.File

/**
 * 默认日志上传实现类
 *
 */
open class CrashUploader : LogUploader {

    /**
     * 日志标记
     */
    var logTag = CrashUploader::class.java.simpleName
    /**
     * 上传使用的 productName
     */
    var productName: String = "example-crash-android"
    /**
     * 应用的 appId
     */
    var appId: String? = null

    /**
     * Read and parse failures are caught below and logged, so no exception reaches the caller and
     * the file stays on disk.
     */
    override fun upload(logPath: String?, crashType: String?) {
        /*
         * 1. 读取日志
         * 2. 必要的字段拼接
         * 3. 上传
         */
        try {
            val logMap = CrashLogReader.readCrashLog(logPath, crashType)
            val productFields = listOf(
                "crash_type",
                "record_time",
                "record_time",
                "start_at",
                "rooted",
                "foreground",
                "reason",
                "java_stack",
                "native_stack",
                "backtrace",
                "signal",
                "code",
                "instance_id"
            )
            // Only keys in productFields are copied, so other parsed fields, apart from member_id
            // and code_tag, are not sent; a listed key missing from the log is simply left out.
            val extraFields = mutableMapOf<String, String>()
            logMap.forEach {
                if (productFields.contains(it.key)) {
                    extraFields[it.key] = it.value
                }
            }
            // orEmpty sends "" when the log lacks member_id or code_tag, so both keys are always
            // present.
            val commonFields = mapOf<String, String>(
                "member_id" to logMap.get("member_id").orEmpty(),
                "code_tag" to logMap.get("code_tag").orEmpty(),
            )
            logger.i(logTag, mutableListOf("onCrash :: uploading :",
                    "file = $logPath, commonData = $commonFields").joinToString(" ")
            )
            // The result arrives through the ResultListener rather than a return value, so
            // deletion happens in onResult; appId is passed as it is and may be null.
            ApmSdk.uploader.uploadData(
                appId,
                productName,
                extraFields,
                commonFields,
                object : ResultListener{
                    override fun onResult(isSucceed: Boolean) {
                        if (isSucceed) {
                            logger.d(
                                logTag, mutableListOf(
                                    "onCrash :: upload success :",
                                    "file = $logPath"
                                ).joinToString(" ")
                            )
                            deleteLogAfterUpload(logPath)
                        } else {
                            // The log file is left untouched after a failed upload.
                            logger.e(logTag, mutableListOf(
                                "onCrash :: upload failed :",
                                "file = $logPath"
                            ).joinToString(" "))
                        }
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
            logger.logException(logTag, e, mutableListOf("onCrash :: upload exception",
                    ).joinToString(" ")
            )
        }
    }

    fun deleteLogAfterUpload(logPath: String?) {
        if (logPath == null)
            return

        try {
            // Outside debug the file is deleted only if it exists.
            if (!CrashManager.config.debug) {
                val file = File(logPath)
                if (file.exists()) {
                    file.delete()
                    logger.v(
                        logTag, mutableListOf(
                            "onDeleteLogAfterUpload :: path = $logPath"
                        ).joinToString(" ")
                    )
                }
            } else {
                val file = File(logPath)
                // When config.debug is set, the file is renamed in place with a leading "_"
                // instead of being deleted, e.g. "a.log" becomes "_a.log".
                val newName = File(file.parentFile, "_" + file.name)
                file.renameTo(newName)
                logger.v(
                    logTag, mutableListOf(
                        "onDeleteLogAfterUpload :: rename to ${newName.absolutePath}"
                    ).joinToString(" ")
                )
            }
        } catch (e: Exception) {
            // Exceptions from delete or rename are printed and not rethrown.
            e.printStackTrace()
        }
    }
}
