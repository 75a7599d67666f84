/*
 * Shows one hidden heart image and its layout, plays one of two heart animations on it, then
 * schedules its removal two seconds later on the view's handler. GiftEffectLowPriceView posts one
 * of these per heart with staggered delays, so the layout becomes visible when the first heart
 * fires.
 */
package com.obdavex.business.gift.effect.view

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.obdavex.business.gift.effect.R
import java.util.concurrent.TimeUnit

internal class HeartAnimRunnable(
    private val lowPriceView: GiftEffectLowPriceView,
    val layout: RelativeLayout,
    val view: ImageView,
    private val index: Int,
) : Runnable {

    override fun run() {
        layout.visibility = View.VISIBLE
        view.visibility = View.VISIBLE
        //选择
        if (0 == index % 2) {
            view.startAnimation(
                android.view.animation.AnimationUtils.loadAnimation(
                    lowPriceView.context,
                    R.anim.gift_super_cup_heart
                )
            )
        } else {
            view.startAnimation(
                android.view.animation.AnimationUtils.loadAnimation(
                    lowPriceView.context,
                    R.anim.gift_super_cup_heart2
                )
            )
        }
        //移除爱心
        lowPriceView.mHandler.postDelayed(
            RemoveHeartViewRunnable(this),
            TimeUnit.SECONDS.toMillis(2)
        )
    }
}
