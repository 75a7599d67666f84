package app.gift.download2

/**
 * Every lookup and download is keyed by the gift id as a string.
 */
interface GiftResDownloader {

    fun isResReady(giftId: String?): Boolean

    fun needsDownload(giftId: String?): Boolean

    /**
     * 下载指定礼物的资源
     *
     * @param giftId   礼物id
     * @param onResult 下载结果回调
     */
    fun downSingleGiftRes(giftId: String?, force: Boolean = false, onResult: ((Boolean) -> Unit)? = null)
}
