package com.obdavex.business.gift.common.bean

import com.daltavia.core.common.bean.gift.Gift
import com.daltavia.core.common.bean.gift.GiftSend
import com.daltavia.core.uikit.view.effect.EffectView

/**
 * A gift shown on the rose sidebar: repeated sends of the same gift by the same member add to one
 * panel (equal beans), queued in cacheQueue until their number has been shown.
 */
class EffectGiftSameBean : GiftSend() {
    val cacheQueue: MutableList<Gift?> = ArrayList()
    var svgaName: String? = null
    var svgaImageView: EffectView? = null
    var numberAnimEnd = false
    var hasStarted = false
    var isRemove = false
    var runnable: Runnable? = null

    /**
     * How long the panel stays after its last number, in ms; null for the default.
     */
    var duration: Long? = null

    override fun equals(other: Any?): Boolean =
        other is EffectGiftSameBean && other.gift?.id == gift?.id && other.member?.id == member?.id

    override fun hashCode(): Int = 31 * (gift?.id ?: 0) + (member?.id?.hashCode() ?: 0)
}
