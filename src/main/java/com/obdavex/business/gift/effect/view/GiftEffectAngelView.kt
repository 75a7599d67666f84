package com.obdavex.business.gift.effect.view

import android.content.Context
import android.util.AttributeSet

/**
 * The angel effect: the gift grows in the middle of the screen.
 */
class GiftEffectAngelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : GiftEffectHighPriceView(context, attrs, defStyleAttr)
