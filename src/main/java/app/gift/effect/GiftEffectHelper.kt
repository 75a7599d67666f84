/*
 * Chooses how a gift is animated from the resource files on the device: MP4 when its file exists
 * and the downloader reports it ready, else SVGA with sound, else a price-based fallback that
 * forces a download. prepareEffect writes the type and a fresh EffectData into the given GiftSend
 * and returns it; applyDynamicContent adds text and avatar values for avatar-frame gifts on the
 * SVGA path.
 */
package app.gift.effect

import android.graphics.Color
import android.text.TextPaint
import app.gift.common.GiftConstants.logger
import app.gift.face.GiftFaceManager
import app.gift.face.GiftImageUtil
import app.gift.file.GiftResUtil
import app.network.init.HttpInitializer
import app.uikit.utils.DensityUtils
import app.util.parse.isNullish
import com.daltavia.core.common.bean.gift.Gift
import com.daltavia.core.common.bean.gift.GiftSend
import common.ui.DialogHelper
import java.text.SimpleDateFormat
import java.util.Date

object GiftEffectHelper {

    private val logTag = "a"

    /**
     * 根据资源完整性，更新 effect 和 type
     */
    @JvmStatic
    fun prepareEffect(data: GiftSend?): GiftSend? {
        // A null GiftSend, or one without a gift, returns null and changes nothing.
        data ?: return null
        val gift = data.gift ?: return null

        // 缓存 face bundle，本地不存在时下载礼物资源
        if (GiftFaceManager.run { data.isSendToMe() } && data.special?.face == true) {
            GiftFaceManager.updateFaceBundle(gift, null)
            if (!GiftFaceManager.run { data.existFaceBundleFile() }) {
                HttpInitializer.giftResService()?.downSingleGiftRes(gift.id.toString(), true) {}
            }
        }

        var type: GiftSend.EffectType? = null
        val giftEffectData = GiftSend.EffectData()
        // Paths come from the gift id, e.g. id 42 checks svga_res/gift_id_42.svga,
        // svga_res/music_42.mp3 and svga_res/gift_id_42.mp4.
        val svgaEffectPath = "svga_res/gift_id_" + gift.id + ".svga"
        val svgaEffectAbsPath = GiftResUtil.isFileExists(DialogHelper.getContext(), svgaEffectPath)
        val soundEffectPath = "svga_res/music_" + gift.id + ".mp3"
        val soundEffectAbsPath = GiftResUtil.isFileExists(DialogHelper.getContext(), soundEffectPath)
        val mp4EffectPath = "svga_res/gift_id_" + gift.id + ".mp4"
        val mp4EffectAbsPath = GiftResUtil.isFileExists(DialogHelper.getContext(), mp4EffectPath)

        logger.info(logTag, "setEffect :: svgaEffectPath = $svgaEffectPath, svgaEffectAbsPath = $svgaEffectAbsPath" + "\n" +
                "soundEffectPath = $soundEffectPath, soundEffectAbsPath = $soundEffectAbsPath" + "\n" +
                "mp4EffectPath = $mp4EffectPath, mp4EffectAbsPath = $mp4EffectAbsPath"
        )

        // 优先使用高优 Mp4 效果
        if (!mp4EffectAbsPath.isNullish() && HttpInitializer.giftResService().isResReady(gift.id.toString())) {
            type = GiftSend.EffectType.Mp4
            giftEffectData.mp4EffectAbsPath = mp4EffectAbsPath
        } else if (!svgaEffectAbsPath.isNullish()) {
            type = GiftSend.EffectType.SVGA
            giftEffectData.svgaEffectAbsPath = svgaEffectAbsPath
            // The sound path is stored without its own check, so an SVGA effect may carry a
            // missing sound path.
            giftEffectData.soundEffectAbsPath = soundEffectAbsPath

            // 动态头像框动效处理
            if (gift.category == Gift.avatarFrameCategory()) {
                applyDynamicContent(data, giftEffectData)
            }
        }

        // Reached when neither MP4 nor SVGA qualified; e.g. price 999 gives LowPrice and price
        // 1000 gives HighPrice.
        if (type == null) {
            // 若无特效资源，降级兜底效果，并下载资源
            type = if (gift.price < 1000) GiftSend.EffectType.LowPrice
            else GiftSend.EffectType.HighPrice

            HttpInitializer.giftResService().downSingleGiftRes(gift.id.toString(), true) {}
        }

        logger.info(logTag, "setEffect :: effectType = $type")

        // The fresh EffectData always replaces the old one, so stale paths from an earlier call
        // are dropped.
        data.type = type
        data.effect = giftEffectData

        return data
    }

    fun applyDynamicContent(data: GiftSend, giftEffectData: GiftSend.EffectData) {
        giftEffectData.dynamicImageKeyList = arrayOf("HHMCtext", "SLNCtext", "YXQtext", "tx")

        val gift = data.gift
        val sdf = SimpleDateFormat("M月d日")
        val sdf1 = SimpleDateFormat("HH:mm")
        // A null gift or expiry gives 0, which formats as the epoch date in the device's time
        // zone.
        val endDate = sdf.format(Date(1000 * (gift?.avatar_frame_expire_at ?: 0)))
        val endTime = sdf1.format(Date(1000 * (gift?.avatar_frame_expire_at ?: 0)))
        // Uses data.member's nickname, not the target's.
        val targetNickname = "${data.member?.nickname ?: ""} 送给TA"
        // Falls back from avatar_url to avatar, and to an empty string when no circle URL results.
        val avatarUrl = GiftImageUtil.getImageUrlWithCircle(data.target?.avatar_url ?: data.target?.avatar) ?: ""
        if (!avatarUrl.isNullish()) giftEffectData.dynamicImageKeyList = arrayOf("HHMCtext", "SLNCtext", "YXQtext", "tx")

        val imageList: Array<String> = arrayOf(
            gift?.name ?: "",
            targetNickname,
            "有效期至：$endDate $endTime",
            avatarUrl
        )
        giftEffectData.dynamicImageUrlList = imageList

        giftEffectData.dynamicSetups = intArrayOf(1, 1, 1, 0)

        // A bold 15dp light-blue paint comes first, then two identical 9dp white ones.
        val textPaint1 = TextPaint()
        textPaint1.color = Color.parseColor("#84DCFF")
        textPaint1.textSize = DensityUtils.dpToPx(15f)
        textPaint1.isFakeBoldText = true
        val textPaint2 = TextPaint()
        textPaint2.color = Color.parseColor("#ffffff")
        textPaint2.textSize = DensityUtils.dpToPx(9f)
        val textPaint3 = TextPaint()
        textPaint3.color = Color.parseColor("#ffffff")
        textPaint3.textSize = DensityUtils.dpToPx(9f)

        giftEffectData.dynamicTextPaintList = listOf(textPaint1, textPaint2, textPaint3)
    }
}
