package com.obdavex.business.gift.effect.view

import android.content.Context
import android.util.AttributeSet

/**
 * The blind-date effect: the gift grows in the middle of the screen.
 */
class GiftEffectBlindDateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : GiftEffectHighPriceView(context, attrs, defStyleAttr)
