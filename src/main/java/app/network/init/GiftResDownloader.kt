/*
 * Downloads gift animation zip files, unpacks them into an svga_res folder under the app's files
 * directory, and records per gift which zip name is installed. The gift list comes from the
 * GiftResFetcher and is kept as JSON under the "gift_res_url" key, and every lookup re-reads and
 * re-parses that stored JSON. downloadRes keeps https zip urls that needsDownload marks as new (or
 * all of them when forced) and queues them together. The shared listener unzips each finished file
 * and records the zip name under "gift_res_id"+id on success. On failure it overwrites that key,
 * reports to analytics and APM, and tells the caller per gift id.
 */
package app.network.init

import android.text.TextUtils
import app.analytics.Analytics
import app.analytics.sensors.UserPlugin
import app.gift.common.GiftConstants
import app.gift.download.GiftResFetcher
import app.gift.file.GiftResUtil
import app.gift.file.GiftZipWriter
import app.gift.track.GiftResultEvent
import app.util.android.JsonUtil
import app.util.android.deleteFileByPath
import app.util.parse.isNullish
import apm.sdk.ApmSdk
import com.obdavex.business.obdavex.download.bean.GiftResResponse
import common.ui.DialogHelper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloadQueueSet
import com.liulishuo.filedownloader.FileDownloader
import storage.kv.KvStore
import java.io.File
import java.io.FileInputStream

/**
 * When callback is null, neither init nor downloadGiftResList fetches anything, so only an earlier
 * stored list can be used.
 */
class GiftResDownloader(private val callback: GiftResFetcher?) : app.gift.download2.GiftResDownloader {

    private val tag = "GiftResDownloader"

    init {
        // Fetches only when no list is stored yet, and only saves it; nothing is downloaded from
        // here.
        if (isNullish(KvStore.getPrimaryStore().getString("gift_res_url"))) {
            callback?.fetchGiftRes { success, response ->
                if (success) {
                    KvStore.getPrimaryStore().putString(
                        "gift_res_url",
                        JsonUtil.toJson(response)
                    )
                }
            }
        }
    }

    // true when the stored zip name for this gift differs from the current url, i.e. it must be downloaded
    override fun needsDownload(giftId: String?): Boolean {
        // An empty or null id never asks for a download.
        if (TextUtils.isEmpty(giftId)) return false
        val resUrl = findGiftRes(giftId)
        var id = GiftResUtil.extractZipName(resUrl?.url)
        // The stored value is written by onDownloadSucceeded from the task url, so a changed url
        // for the same gift yields a different zip name and a new download.
        val needDown =
            KvStore.getPrimaryStore().getString("gift_res_id" + giftId) != id
        GiftConstants.logger.info(
            tag,
            "needDownloadGiftRes:: id = $giftId, needDownload=$needDown, url= ${resUrl?.url}"
        )
        return needDown
    }

    override fun isResReady(giftId: String?): Boolean {
        if (giftId == null) return false

        // Ready means the unpacked folder holds gift_id_<id> as either .svga or .mp4; the check
        // does not compare against the stored zip name.
        val fileSvga = "svga_res/gift_id_$giftId.svga"
        val svgaPath = GiftResUtil.isFileExists(DialogHelper.getContext(), fileSvga)

        val fileMp4 = "svga_res/gift_id_$giftId.mp4"
        val mp4Path = GiftResUtil.isFileExists(DialogHelper.getContext(), fileMp4)

        return !isNullish(svgaPath) || !isNullish(mp4Path)
    }

    override fun downSingleGiftRes(giftId: String?, force: Boolean, onResult: ((Boolean) -> Unit)?) {
        GiftConstants.logger.info(tag, "downSingleGiftRes:: ")
        val res = findGiftRes(giftId)
        // A gift missing from the stored list has no url to download, so the caller is told at once that it failed.
        if (res == null) {
            onResult?.invoke(false)
            return
        }
        // Retries up to 10 times. If the url is not an https zip, or needsDownload is false and
        // force is off, downloadRes returns without tasks and onResult is never called.
        downloadRes(listOf(res), 10, force) { id, success ->
            if (id == giftId) {
                onResult?.invoke(success)
            }
        }
    }

    fun downloadGiftResList() {
        GiftConstants.logger.info(tag, "downGiftResList:: ")
        // Fetches and overwrites the stored list on every call, unlike init.
        callback?.fetchGiftRes { success, response ->
            if (success) {
                GiftConstants.logger.info(
                    tag,
                    "downGiftResList:: res list size=${response?.resUrlList?.size}"
                )
                KvStore.getPrimaryStore().putString(
                    "gift_res_url",
                    JsonUtil.toJson(response)
                )
                // Downloads happen after the list is stored, so needsDownload inside downloadRes
                // looks up the fresh urls.
                downloadRes(response?.resUrlList, 10)
            } else {
                GiftConstants.logger.error(
                    tag,
                    "downGiftResList:: error"
                )
            }
        }
    }

    fun downloadRes(
        giftUrlList: List<GiftResResponse.GiftRes?>?,
        retryCount: Int,
        forceDownload: Boolean = false,
        onDownload: ((id: String, success: Boolean) -> Unit)? = null
    ) {
        GiftConstants.logger.info(
            tag,
            "downloadRes:: list_size= ${giftUrlList?.size}, retryCount=$retryCount, forceDownload=$forceDownload"
        )
        // Null entries and urls that are not https zips are dropped without any callback.
        val tasks = giftUrlList?.filter {
            it?.url?.startsWith("https://") == true
                    && it?.url?.endsWith(".zip") == true
        }?.mapNotNull { giftBean ->
            val needDown = needsDownload(giftBean?.id) || forceDownload
            if (needDown) {
                FileDownloader.getImpl().create(giftBean?.url).apply {
                    // The path is a directory, so the file keeps its downloaded name, which
                    // completed later rebuilds as resDir plus filename.
                    setPath(resDir, true)
                    // The tag carries the gift id that the listener uses for callbacks, the
                    // KvStore key and event reports.
                    setTag(giftBean?.id)
                }
            } else {
                null
            }
        }

        // With nothing to download, onDownload is not called for any gift.
        if (tasks.isNullOrEmpty()) {
            GiftConstants.logger.info(
                tag,
                "downloadRes:: task is null"
            )
            return
        } else {
            GiftConstants.logger.info(
                tag,
                "downloadRes:: tasks_size=${tasks.size}"
            )
        }

        // One listener serves every task in this batch, telling gifts apart by tag.
        val queueSet = FileDownloadQueueSet(object : DownloadTaskListener() {

            override fun completed(task: BaseDownloadTask?) {
                GiftConstants.logger.info(
                    tag,
                    "downloadRes:: completed task=${task?.url}"
                )
                val folderPath =
                    resDir + File.separator + task?.filename
                // A completed callback with no file on disk is handled as a failure.
                if (!File(folderPath).exists()) {
                    GiftConstants.logger.error(
                        tag,
                        "downloadRes:: completed:: download error code = ${task?.status},msg=${task?.errorCause?.message} url=${task?.url}"
                    )
                    onDownloadFailed(task, task?.errorCause?.message)
                    onDownload?.invoke("${task?.tag}", false)
                    reportEvent(false, "下载", "${task?.tag}", task?.errorCause?.message)
                } else {
                    reportEvent(true, "下载", "${task?.tag}", "")
                    unzipAndNotify(folderPath, task, onDownload)
                    // The zip is removed after unzipping whether or not the unzip succeeded.
                    deleteFileByPath(folderPath)
                }
            }

            override fun error(task: BaseDownloadTask?, e: Throwable?) {
                GiftConstants.logger.error(
                    tag,
                    "downloadRes::  error msg=${e?.message}"
                )
                onDownload?.invoke("${task?.tag}", false)
                onDownloadFailed(task, "download error msg=${e?.message}")
                reportEvent(false, "下载", "${task?.tag}", e?.message)
            }
        })

        // Retry count and the parallel task list are set on the queue before start runs them.
        queueSet.setAutoRetryTimes(retryCount)
        queueSet.downloadTogether(tasks)
        queueSet.start()
    }

    /**
     * Returns null both when nothing is stored and when the stored JSON fails to parse, and then
     * findGiftRes finds no gift.
     */
    fun loadGiftResResponse(): GiftResResponse? {
        val urlData = KvStore.getPrimaryStore().getString("gift_res_url")
        return if (!isNullish(urlData)) {
            try {
                Gson().fromJson<GiftResResponse>(
                    urlData,
                    object : TypeToken<GiftResResponse>() {}.type
                )
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } else {
            null
        }
    }

    private val resDir: String
        get() = DialogHelper.getContext()?.filesDir?.absolutePath + File.separator + "svga_res"

    /**
     * Parses the stored JSON on each call and returns the first entry whose id matches, or null.
     */
    fun findGiftRes(resId: String?) =
        loadGiftResResponse()?.resUrlList?.find { it.id == resId }

    /**
     * Nothing is tracked when no UserPlugin service is found.
     */
    private fun reportEvent(isSuccess: Boolean, action: String?, id: String?, msg: String?) {
        Analytics.findService(UserPlugin::class.java)?.apply {
            track(
                GiftResultEvent(
                    id,
                    action,
                    isSuccess,
                    msg
                )
            )
        }
    }

    private fun onDownloadFailed(task: BaseDownloadTask?, msg: String?) {
        // Replaces the zip name that an earlier success stored for this gift, so that mark no
        // longer counts as installed.
        KvStore.getPrimaryStore().putString("gift_res_id" + task?.tag, "")
        ApmSdk.event().trackBuilder("/gift/download/gift_res/error") {
            put("gift_id", "${task?.tag}")
            put("url", "${task?.url}")
            put("status", "${task?.errorCause?.message}")
            put("msg", "download error msg=$msg")
        }
    }

    private fun onDownloadSucceeded(task: BaseDownloadTask?) {
        // Storing the zip name taken from this url makes needsDownload return false for the gift
        // until the server sends a different url.
        KvStore.getPrimaryStore().putString(
            "gift_res_id" + task?.tag,
            GiftResUtil.extractZipName(task?.url)
        )
        ApmSdk.event().trackBuilder("/gift/download/gift_res/success") {
            put("gift_id", "${task?.tag}")
        }
    }

    private fun unzipAndNotify(
        folderPath: String,
        task: BaseDownloadTask?,
        onDownload: ((id: String, success: Boolean) -> Unit)?
    ) {
        // The pair holds success first and an error message second; files are written into resDir
        // next to other gifts.
        val result = GiftZipWriter.writeZipToFile(FileInputStream(folderPath), resDir)
        if (result.first) {
            // Success records the zip name, reports the unzip event, then calls onDownload with
            // true, in that order.
            GiftConstants.logger.info(
                tag,
                "downloadRes:: unzip success url=${task?.url}"
            )
            // The zip name is stored before onDownload runs, so a caller that checks needsDownload
            // from the callback already sees this url as done.
            onDownloadSucceeded(task)
            reportEvent(true, "解压", "${task?.tag}", "")
            onDownload?.invoke("${task?.tag}", true)
        } else {
            // A failed unzip reports it, marks the gift as failed in storage and APM, then calls
            // onDownload with false.
            GiftConstants.logger.error(
                tag,
                "downloadRes:: unzip error msg-=${result.second} url=${task?.url}"
            )
            reportEvent(false, "解压", "${task?.tag}", result.second)
            onDownloadFailed(task, "unzip error msg=${result.second}")
            onDownload?.invoke("${task?.tag}", false)
        }
    }

    /**
     * Empty overrides let the listener in downloadRes implement only completed and error.
     */
    abstract class DownloadTaskListener : FileDownloadListener() {

        override fun pending(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {

        }

        override fun progress(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {

        }

        override fun warn(task: BaseDownloadTask?) {

        }

        override fun paused(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {

        }
    }
}
