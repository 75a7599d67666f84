package com.obdavex.business.gift.common.bean

import android.graphics.drawable.Drawable

/**
 * A rain of flowers: the pictures (a default flower when null), how long it rains, how often a
 * flower falls and their size relative to the view's width.
 */
class EffectFlowerBean {
    var drawableArr: Array<Drawable?>? = null
    var durationMillis: Long = 0
    var rateMillis: Long = 0
    var sizeRatio: Float = 1f
}
