/*
 * Builds a gift effect whose extras depend on the gift price: 200 to 499 adds rising pink hearts,
 * 500 to 998 adds looping star bursts and a second icon animation, and any other price gets only
 * the icon animation. Every price also starts the embedded star view after one second and a timed
 * stop. All timing runs on the shared mHandler, and stopEffect empties both heart containers so
 * the next showEffect starts clean.
 */
package com.obdavex.business.gift.effect.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.obdavex.business.gift.common.widget.GiftPeriscopeLayout
import com.obdavex.business.gift.effect.R
import com.obdavex.business.gift.effect.databinding.GiftSuperEffect666Binding
import java.util.concurrent.TimeUnit

class GiftEffectLowPriceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : GiftBaseEffectCommon(context, attrs, defStyleAttr) {

    private val binding = GiftSuperEffect666Binding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    private fun startHeartsEffect(
        heartLayout: GiftPeriscopeLayout,
        firstIcon: Int,
        secondIcon: Int,
        thirdIcon: Int
    ) {
        heartLayout.visibility = View.VISIBLE
        // 启动动画
        mHandler.post(object : Runnable {
            // The runnable reposts itself every 1.5 seconds, so the burst repeats until the
            // handler's callbacks are cleared.
            override fun run() {
                // i % 3 picks the icon: i = 0, 3, 6, 9 get firstIcon, 1, 4, 7 get secondIcon and
                // 2, 5, 8 get thirdIcon.
                for (i in 0..9) {
                    val resId = when (i % 3) {
                        1 -> secondIcon
                        2 -> thirdIcon
                        else -> firstIcon
                    }
                    // A null drawable is skipped, so a pass can add fewer than ten hearts.
                    getDrawable(resId)?.let { heart ->
                        // 添加心形动画
                        heartLayout.addHeart(
                            heart,
                            1.52f,
                            1
                        )
                    }
                }
                //自动循环调用
                mHandler.postDelayed(this, 1500)
            }
        })
    }

    private fun startHeartsEffect(
        heartLayout: RelativeLayout,
        iconRes: Int
    ) {
        if (null == mHandler) {
            return
        }
        // 动态添加 20 个爱心并播放动画
        for (i in 0..19) {
            val heart = ImageView(context).apply {
                setImageResource(iconRes) // 设置爱心图标
                visibility = View.GONE
            }
            // Each heart starts hidden; its HeartAnimRunnable fires at 800 + 400·i ms, so 0.8 s
            // for i = 0 and 8.4 s for i = 19.
            heartLayout.addView(heart)
            //启动动画
            mHandler.postDelayed(HeartAnimRunnable(this, heartLayout, heart, i), 800 + (i * 400L))
        }
    }

    override fun showEffect() {
        if (null == mData) {
            return
        }
        super.showEffect()

        //加载礼物图标
        if (app.util.parse.isNullish(mData?.gift?.icon_url)) {
            binding.imgGift.setImageResource(R.drawable.gift_img_gift_crown)
        } else {
            app.image.load.ImageLoader.loadUrlInto(
                binding.imgGift,
                mData?.gift?.icon_url,
                R.drawable.gift_icon_default
            )
        }
        var anim1 = android.view.animation.AnimationUtils.loadAnimation(
            context,
            R.anim.gift_super_castle_set_anim
        )
        //星星特效
        if (200 <= (mData?.gift?.price ?: 0) && 499 >= (mData?.gift?.price ?: 0)) {
            //爱心
            val heartLayout = binding.layoutHeart
            // A missing price counts as 0, which skips both branches.
            startHeartsEffect(
                heartLayout,
                R.drawable.gift_icon_heart_pink
            )
        } else if (500 <= (mData?.gift?.price ?: 0) && 998 >= (mData?.gift?.price ?: 0)) {
            // The 500 to 998 range swaps in the second icon animation before it starts below.
            anim1 = android.view.animation.AnimationUtils.loadAnimation(
                context,
                R.anim.gift_super_castle_set_anim2
            )
            //新星
            val heartLayout = binding.favor
            startHeartsEffect(
                heartLayout,
                R.drawable.gift_icon_star7,
                R.drawable.gift_icon_star5,
                R.drawable.gift_icon_star6
            )
        }
        binding.imgGift.startAnimation(anim1)

        mHandler.postDelayed({
            binding.starEffect.showEffect()
        }, 1000)

        //监听结束显示
        mHandler.removeCallbacks(stopRunnable)
        // A price of 199 or less, or a missing one, stops after 3 seconds and any other after 5.
        // Removing first keeps one pending stop.
        mHandler.postDelayed(
            stopRunnable,
            TimeUnit.SECONDS.toMillis(if ((mData?.gift?.price ?: 0) <= 199) 3L else 5L)
        )
    }

    override fun stopEffect() {
        super.stopEffect()
        binding.starEffect.stopEffect()
        binding.layoutHeart.removeAllViews()
        binding.layoutHeart.visibility = View.GONE
        binding.favor.removeAllViews()
        binding.favor.visibility = View.GONE
    }
}
