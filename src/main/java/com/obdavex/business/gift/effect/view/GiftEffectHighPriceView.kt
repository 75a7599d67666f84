package com.obdavex.business.gift.effect.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.animation.AnimationUtils
import android.widget.ImageView
import app.image.load.ImageLoader
import com.obdavex.business.gift.effect.R

/**
 * A costly gift without an animation of its own: the gift grows in the middle of the screen, and
 * the effect ends after DURATION_MILLIS. The blind-date, angel and flower effects build on it.
 */
open class GiftEffectHighPriceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : GiftBaseEffectCommon(context, attrs, defStyleAttr) {

    private val giftImage = ImageView(context).also { addView(it, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER)) }

    override fun showEffect() {
        if (mData == null) return
        super.showEffect()
        ImageLoader.loadUrlInto(giftImage, mData?.gift?.icon_url, R.drawable.gift_icon_default)
        giftImage.startAnimation(AnimationUtils.loadAnimation(context, R.anim.gift_effect_scale_anim))
        mHandler.postDelayed(stopRunnable, DURATION_MILLIS)
    }

    override fun stopEffect() {
        super.stopEffect()
        giftImage.clearAnimation()
    }

    companion object {
        const val DURATION_MILLIS = 3000L
    }
}
