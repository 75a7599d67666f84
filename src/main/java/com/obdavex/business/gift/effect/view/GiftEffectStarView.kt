/*
 * Plays the star twinkle part of a gift effect: showEffect starts one of three animation resources
 * on each of five star images, and stopEffect hides their container. GiftEffectLowPriceView calls
 * showEffect one second after its own effect starts and stopEffect when it stops.
 */
package com.obdavex.business.gift.effect.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.obdavex.business.gift.effect.R
import com.obdavex.business.gift.effect.databinding.GiftSuper666StarBinding

class GiftEffectStarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : GiftBaseEffect(context, attrs, defStyleAttr) {

    private val binding = GiftSuper666StarBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    override fun showEffect() {
        super.showEffect()

        //星星特效
        binding.imgStar1.startAnimation(android.view.animation.AnimationUtils.loadAnimation(context,R.anim.gift_super_car_star))
        // Stars two and three share one animation and stars four and five share another, so only
        // three distinct movements play.
        binding.imgStar2.startAnimation(android.view.animation.AnimationUtils.loadAnimation(context,R.anim.gift_super_car_star3))
        binding.imgStar3.startAnimation(android.view.animation.AnimationUtils.loadAnimation(context,R.anim.gift_super_car_star3))
        binding.imgStar4.startAnimation(android.view.animation.AnimationUtils.loadAnimation(context,R.anim.gift_super_car_star2))
        binding.imgStar5.startAnimation(android.view.animation.AnimationUtils.loadAnimation(context,R.anim.gift_super_car_star2))
    }

    override fun stopEffect() {
        super.stopEffect()
        binding.layoutStar.visibility = View.GONE
    }

}
