/*
 * Adds a GiftFlowerView behind the growing gift and starts and stops it together with the gift
 * effect, giving both the same duration.
 */
package com.obdavex.business.gift.effect.view

import android.content.Context
import android.util.AttributeSet
import com.obdavex.business.gift.common.bean.EffectFlowerBean
import com.obdavex.business.gift.common.widget.GiftFlowerView

/**
 * The flower effect: flowers rain over the screen while the gift grows in its middle.
 */
class GiftEffectFlowerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : GiftEffectHighPriceView(context, attrs, defStyleAttr) {

    /**
     * The superclass adds its gift image first, so inserting at index 0 puts the flowers before it
     * in child order, and FrameLayout draws them underneath.
     */
    private val flowers = GiftFlowerView(context).also { addView(it, 0, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)) }

    /**
     * The early return repeats the superclass check so that a null mData starts neither the gift
     * nor the flowers. The flowers get DURATION_MILLIS, 3000 ms, the same delay that the
     * superclass uses for stopRunnable.
     */
    override fun showEffect() {
        if (mData == null) return
        super.showEffect()
        flowers.setData(EffectFlowerBean().apply { durationMillis = DURATION_MILLIS; rateMillis = 100; sizeRatio = 0.6f })
        flowers.showEffect()
    }

    override fun stopEffect() {
        // The superclass clears isShow and the pending stopRunnable first, then the flower rain is
        // stopped.
        super.stopEffect()
        flowers.stopEffect()
    }
}
