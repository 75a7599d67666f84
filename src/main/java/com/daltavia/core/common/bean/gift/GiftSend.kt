package com.daltavia.core.common.bean.gift

import android.text.TextPaint
import app.common.model.JsonModel
import com.daltavia.core.common.bean.member.Member

/**
 * One sending of a gift from member to target, with the effect chosen to show it.
 */
open class GiftSend : JsonModel() {
    var gift: Gift? = null
    var member: Member? = null
    var target: Member? = null
    var count: Int = 1
    var special: Special? = null
    var type: EffectType? = null
    var effect: EffectData? = null

    /**
     * Marks a gift that plays on the receiver's face.
     */
    class Special : JsonModel() {
        var face: Boolean? = null
    }

    enum class EffectType {
        Flower, Star, BlindDate, HighPrice, LowPrice, Mp4, SVGA, ROSE, ANGLE, SWEETHEARTS, SWEETHEARTS_SUPER
    }

    /**
     * The files and dynamic contents of the effect that shows this sending.
     */
    class EffectData {
        var mp4EffectAbsPath: String? = null
        var svgaEffectAbsPath: String? = null
        var svgaName: String? = null
        var soundEffectAbsPath: String? = null
        var faceTrackBundleFile: String? = null
        var forbidEffectMusic: Boolean = false
        var userCircleImage: Boolean? = null
        var dynamicImageKeyList: Array<String>? = null
        var dynamicImageUrlList: Array<String>? = null
        var dynamicSetups: IntArray? = null
        var dynamicTextPaintList: List<TextPaint>? = null
    }
}
