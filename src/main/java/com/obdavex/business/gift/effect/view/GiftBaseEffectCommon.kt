/*
 * Holds the sending an effect shows and one Runnable that ends the effect. Subclasses read mData
 * in showEffect and post stopRunnable with a delay.
 */
package com.obdavex.business.gift.effect.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.daltavia.core.common.bean.gift.GiftSend

/**
 * A gift effect of one sending (mData), which stopRunnable ends.
 */
abstract class GiftBaseEffectCommon @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : GiftBaseEffect(context, attrs, defStyleAttr) {

    /**
     * When this is null, the subclasses shown return from showEffect without playing.
     */
    var mData: GiftSend? = null

    /**
     * This single instance is what subclasses post with a delay. stopEffect's
     * removeCallbacksAndMessages(null) drops it together with everything else queued on mHandler.
     */
    val stopRunnable = Runnable { stopEffect() }

    override fun <T : GiftSend?> setData(data: T?) {
        mData = data
    }

    fun getDrawable(resId: Int): Drawable? = ContextCompat.getDrawable(context, resId)
}
