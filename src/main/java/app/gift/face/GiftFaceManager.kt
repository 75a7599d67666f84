/*
 * Manages face-tracking gift effects: it loads a face bundle when a gift starts and decides, when
 * the gift ends, whether that face is destroyed, kept or swapped for another. When a gift
 * finishes, handleFaceWhenFinish compares it with the next gift. The next gift's price can select
 * a graded bundle from the current gift's price ranges. A matching child id leaves the face in
 * place. Ids in stopGiftIds keep their face. stopGiftIds and the faceHandling flag are shared
 * between the finish logic and the delayed destroy that loadFaceItem schedules after a download.
 */
package app.gift.face

import android.content.Context
import android.os.Build
import android.os.Handler
import android.text.Html
import android.text.TextUtils
import com.faceunity.FUManager
import com.daltavia.core.common.bean.gift.Gift
import com.daltavia.core.common.bean.gift.GiftSend
import app.gift.common.GiftConstants
import common.ui.DialogHelper.getContext
import app.router.getLogger
import app.gift.file.GiftResUtil
import app.member.MemberManager
import app.network.init.HttpInitializer
import app.util.android.isContextAlive
import app.util.parse.isNullish

object GiftFaceManager {

    /**
     * Set by handleFaceWhenFinish and cleared by the download branch of loadFaceItem; the delayed
     * destroy posted there runs only while this is still false, so a later finish cancels it.
     */
    private var faceHandling = false

    // ids of graded face gifts sent to the current member; their face is kept when the effect stops
    val stopGiftIds: MutableList<String> = ArrayList()

    /**
     * The kept-face list is emptied together with destroying every face item, so no stale id keeps
     * its face after this call.
     */
    fun clearFaceGifts() {
        getLogger().i("GiftCommonUtil", "clearLongGiftFace:: ")
        stopGiftIds.clear()
        FUManager.destroyAllFaceGiftItems()
    }

    private fun destroyItem(giftId: Int) {
        FUManager.destroyItem(giftId)
    }

    /**
     * Returns the base bundle path when bundleFile is empty, otherwise a price-graded path; for
     * example, with ranges [[0,100],[100,500]] and price 150 the index is 1, giving
     * "svga_res/gift_id_7_1.bundle" for gift 7, while index 0 or -1 gives "".
     */
    private fun getBundlePath(
        giftId: Int,
        currentPrice: Int?,
        priceArr: Array<IntArray>?,
        bundleFile: String?,
    ): String {
        val index = currentPrice?.let { priceArr.findPriceIndex(it) } ?: -1
        val path = when {
            index > 0 -> "svga_res/gift_id_${giftId}_$index.bundle"
            else -> ""
        }
        return when {
            TextUtils.isEmpty(bundleFile) -> "svga_res/gift_id_$giftId.bundle"
            else -> path
        }
    }

    /**
     * True when the send's effect names a face-track bundle file, judged by isNullish.
     */
    fun GiftSend.existFaceBundleFile(): Boolean {
        return !isNullish(effect?.faceTrackBundleFile)
    }

    /**
     * Null or empty input yields an empty string; API 24 and above use compact mode, older
     * versions use the one-argument overload.
     */
    @Suppress("DEPRECATION")
    fun fromHtml(source: String?): CharSequence {
        if (TextUtils.isEmpty(source)) {
            return ""
        }

        return when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.N -> Html.fromHtml(source, Html.FROM_HTML_MODE_COMPACT)
            else -> Html.fromHtml(source)
        }
    }

    /**
     * The branch order matters. A missing next gift is handled first. Grade mode is tested before
     * bind mode, so a next gift whose price matches a range is graded even if it is also the
     * child. If neither mode applies, the face is kept for ids in stopGiftIds and destroyed
     * otherwise.
     */
    fun GiftSend.handleFaceWhenFinish(
        nextGift: GiftSend?,
        context: Context?,
        handler: Handler?,
    ) {

        // Cancels any pending delayed destroy from loadFaceItem, because this method now owns the
        // face's fate.
        faceHandling = true

        when {
            nextGift == null -> when {
                this.gift?.id.toString() in stopGiftIds -> {
                    getLogger().info(
                        "GiftCommonUtil",
                        "----stop :: abort stop id = ${this.gift?.id ?: null},not nextGift face fade----"
                    )
                }

                else -> {
                    destroyItem(this.gift?.id ?: 0)
                    getLogger().info(
                        "GiftCommonUtil",
                        "----stop :: id = ${this.gift?.id ?: null},not nextGift face fade----"
                    )
                }
            }

            isFaceTrackGradeMode(this, nextGift) -> {
                // Only gifts sent to the current member are recorded, so only their face survives
                // a later finish.
                if (isSendToMe() && this.gift?.id.toString() !in stopGiftIds) {
                    stopGiftIds.add(this.gift?.id.toString())
                }

                // The old item is destroyed before the bundle path is swapped and reloaded, so the
                // same id is not loaded twice.
                this.gift?.id?.let { destroyItem(it) }
                updateFaceBundle(this.gift, nextGift.gift?.price)
                loadFaceItem(context, this.gift, handler)
                getLogger().info(
                    "GiftCommonUtil",
                    "----stop-礼物分级:: nextGift name = ${this.gift?.name}, " +
                            "gift_id = ${nextGift.gift?.id}, " +
                            "price = ${nextGift.gift?.price}, " +
                            "bundleFile =  ${nextGift.gift?.face?.faceTrackBundleFile}" +
                            "----"
                )
            }

            isBindMode(this, nextGift) -> {
                getLogger().info(
                    "GiftCommonUtil",
                    "----stop-绑定模式:: nextGift name = ${this.gift?.name}, " +
                            "gift id =  ${nextGift.gift?.id ?: null}" +
                            "----"
                )
            }

            this.gift?.id.toString() in stopGiftIds -> {
                getLogger().info(
                    "GiftCommonUtil",
                    "----stop-时间到:: abort stop gift name = ${this.gift?.name}, gift_id = ${this.gift?.id ?: null} face fade----"
                )
            }

            else -> {
                this.gift?.id?.let { destroyItem(it) }
                getLogger().info(
                    "GiftCommonUtil",
                    "----stop-时间到:: gift name = ${this.gift?.name}, gift_id = ${this.gift?.id ?: null} face fade----"
                )
            }
        }
    }

    /**
     * Bind mode means the current gift's child_id equals the next gift's id.
     */
    private fun isBindMode(currentGift: GiftSend, nextGift: GiftSend?): Boolean {
        return when (nextGift) {
            null -> false

            else -> when (currentGift.gift?.child_id) {
                nextGift.gift?.id -> true

                else -> false
            }
        }
    }

    /**
     * A missing next price counts as 0, so with ranges starting at 0 a priceless next gift still
     * counts as graded.
     */
    private fun isFaceTrackGradeMode(currentGift: GiftSend, nextGift: GiftSend?): Boolean {
        if (nextGift == null) {
            return false
        }
        getLogger().i(
            "GiftCommonUtil",
            "isFaceTrackGradeMode:: price_arr =${GiftConstants.gson.toJson(currentGift.gift?.face?.price_arr)}" +
                    ", nextGift price=${nextGift.gift?.price}"
        )
        val result =
            currentGift.gift?.face?.price_arr.findPriceIndex(nextGift.gift?.price ?: 0) != -1
        getLogger().info(
            "GiftCommonUtil",
            "isFaceTrackGradeMode:: nextGift null is false ,result = $result"
        )
        return result
    }

    /**
     * Compares the send's target id with the id of the member currently in the member store.
     */
    fun GiftSend.isSendToMe(): Boolean {
        return target?.id == MemberManager.getMemberStore().currentMember().id
    }

    /**
     * A gift that already has a bundle file loads at once. Otherwise the resource is downloaded
     * first. The face loads only if the download succeeded, the context is still alive, under 3000
     * ms have passed and the file exists. A destroy is then scheduled after destroyFaceDelay, or
     * 5000 ms by default. Without a handler, no destroy is scheduled.
     */
    fun loadFaceItem(context: Context?, gift: Gift?, handler: android.os.Handler?) {
        when (TextUtils.isEmpty(gift?.face?.faceTrackBundleFile)) {
            false -> {
                FUManager.loadItem(
                    gift?.id ?: 0,
                    gift?.face?.faceTrackBundleFile ?: ""
                )
            }

            else -> {
                faceHandling = false
                val path = "svga_res/gift_id_${gift?.id}.bundle"
                val startTime = System.currentTimeMillis()
                HttpInitializer.giftResService()?.downSingleGiftRes(
                    "${gift?.id}",
                    true
                ) { isSuc ->
                    if (isSuc && isContextAlive(context) && System.currentTimeMillis() - startTime < 3000 && !TextUtils.isEmpty(
                            GiftResUtil.isFileExists(getContext(), path)
                        )
                    ) {
                        FUManager.loadItem(
                            gift?.id ?: 0,
                            GiftResUtil.isFileExists(getContext(), path) ?: ""
                        )

                        when {
                            handler != null -> handler.postDelayed(
                                {
                                    if (!faceHandling) {
                                        destroyItem(gift?.id ?: 0)
                                    }
                                },
                                gift?.face?.destroyFaceDelay ?: 5000L
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Ranges are half-open [low, high): with [[10,20],[20,50]], price 20 returns 1. Entries
     * shorter than two are skipped but still advance the index. A null array or no match returns
     * -1.
     */
    private fun Array<IntArray>?.findPriceIndex(price: Int): Int {
        var index = 0
        this?.forEach {
            if (it.size >= 2 && price >= it[0] && price < it[1]) {
                return index
            }
            index++
        }
        return -1
    }

    /**
     * The stored bundle file is overwritten only when the resolved path exists as a non-nullish
     * file; otherwise the previous value stays.
     */
    fun updateFaceBundle(gift: Gift?, price: Int?) {
        val path = getBundlePath(
            gift?.id ?: 0,
            price,
            gift?.face?.price_arr,
            gift?.face?.faceTrackBundleFile
        )
        val bundlePath =
            GiftResUtil.isFileExists(getContext(), path).takeUnless { isNullish(it) }
        when {
            bundlePath != null -> gift?.face?.faceTrackBundleFile = bundlePath
        }
    }
}
