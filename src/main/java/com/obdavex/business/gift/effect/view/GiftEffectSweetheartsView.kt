/*
 * Runs a simpler version of the sweetheart gift effect: two avatars, a card scaled in with hearts,
 * text and two angel images, one flower layer and an optional sound. setData keeps the payload as
 * an EffectSweetheartBean, and showEffect runs only when both nicknames are present. showEffect
 * starts the entry animation and the audio, then posts stopEffect on mHandler after mDuration. The
 * end of the scale animation starts the flower view. stopEffect clears the content animation,
 * stops the flowers and releases the media player.
 */
package com.obdavex.business.gift.effect.view

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import com.obdavex.business.gift.common.bean.EffectFlowerBean
import com.obdavex.business.gift.common.bean.EffectSweetheartBean
import com.obdavex.business.gift.effect.R
import com.obdavex.business.gift.effect.databinding.GiftSweetheartsEffectBinding
import com.daltavia.core.common.bean.gift.GiftSend

import app.gift.face.GiftImageUtil
import app.gift.file.GiftResUtil
import app.util.parse.isNullish

import java.util.concurrent.TimeUnit

/**
 * @desc :好感与爱情特效
 */
class GiftEffectSweetheartsView @kotlin.jvm.JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    GiftBaseEffect(context, attrs, defStyleAttr) {

    private var _binding: GiftSweetheartsEffectBinding? = null

    /**
     * The init block assigns _binding, so this getter does not throw for the lifetime of the view.
     */
    private val binding get() = _binding!!


    private var mSweetData: EffectSweetheartBean? = null

    /**
     * Entries are never removed, so each view is given its drawable at most once per instance.
     */
    private val viewMap = HashMap<View, Boolean>();//标记是否已设置过图片，避免重复设置


    /**
     * Held so that stopEffect can stop and release the player created by playAudio.
     */
    private var mSoundPlayer: MediaPlayer? = null

    /**
     * 18000 ms, the delay before showEffect ends the effect by itself.
     */
    private val mDuration = TimeUnit.SECONDS.toMillis(18)

    init {
        _binding = GiftSweetheartsEffectBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * The file path is "svga_res" plus audioFilePath, and a nullish lookup result means no sound.
     * Errors from the player are swallowed, so the animation still runs without sound.
     */
    private fun playAudio() {

        val goalRes =
            GiftResUtil.isFileExists(context, "svga_res" + mSweetData?.audioFilePath)

        if (!goalRes.isNullish()) {

            try {
                mSoundPlayer = MediaPlayer.create(context, Uri.parse(goalRes))

                mSoundPlayer?.start()

            } catch (e: Exception) {
            }
        }
    }

    /**
     * 设置图片，已设置过的不再重复设置
     */
    private fun setImage(view: View?, resId: Int) {
        // A null view or a non-positive resource id is skipped, and so is a view already marked in
        // viewMap.
        if (view == null || resId <= 0) return
        if (viewMap[view] == true) return
        // An ImageView gets the drawable as its image and a ViewGroup gets it as its background.
        // Any other view is only marked as set.
        if (view is android.widget.ImageView) view.setImageResource(resId)
        else (view as? ViewGroup)?.setBackgroundResource(resId)
        viewMap[view] = true
    }


    /**
     * Each avatar URL is sized to its image view's layout params. The sender comes from member and
     * the receiver from target, and both get the purple ring and the sweetheart icon.
     */
    private fun showAvastar() {
        val avatar = mSweetData?.member?.avatar
        val avatarUrl = GiftImageUtil.getImageUrlWithSize(
            avatar,
            binding.avatarSender.avatarImage.layoutParams.width,
            binding.avatarSender.avatarImage.layoutParams.height
        )
        binding.avatarSender.setAvatarBackground(R.drawable.gift_shape_purple_ring)
            .setAvatar(avatarUrl).setGuardIcon(R.drawable.gift_icon_sweetheart)

        val anchorAvatar = mSweetData?.target?.avatar
        val anchorAvatarUrl = GiftImageUtil.getImageUrlWithSize(
            anchorAvatar,
            binding.avatarReceiver.avatarImage.layoutParams.width,
            binding.avatarReceiver.avatarImage.layoutParams.height
        )
        binding.avatarReceiver.setAvatarBackground(R.drawable.gift_shape_purple_ring)
            .setAvatar(anchorAvatarUrl).setGuardIcon(R.drawable.gift_icon_sweetheart)
    }

    /**
     * Sets the six drawables once, then scales in layoutContent. The content is revealed at the
     * start and the flowers begin at the end.
     */
    private fun startEnterAnimation() {

        setImage(binding.imgHeart, R.drawable.gift_img_sweethearts_effect_heart)
        setImage(binding.imgHeart2, R.drawable.gift_img_sweethearts_effect_heart2)
        setImage(binding.imgCard, R.drawable.gift_img_sweethearts_effect_card)
        setImage(binding.imgText, R.drawable.gift_img_sweethearts_effect_text)
        setImage(binding.imgAngel, R.drawable.gift_img_sweetheats_effect_angel)
        setImage(binding.imgAngel2, R.drawable.gift_img_sweetheats_effect_angel2)

        val scaleAnimation = AnimationUtils.loadAnimation(context, R.anim.gift_effect_scale_anim)
        scaleAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation) {

            }

            override fun onAnimationEnd(animation: Animation) {
                // A single flower layer runs for 3000 ms, emitting every 50 ms at size ratio 0.8,
                // with drawableArr left at the bean's default.
                binding.flowerView.setData(EffectFlowerBean().apply {
                    durationMillis = 3000
                    rateMillis = 50
                    sizeRatio = 0.8f
                })
                binding.flowerView.showEffect()

            }

            override fun onAnimationStart(animation: Animation) {
                binding.layoutContent.visibility = View.VISIBLE
            }
        })

        binding.layoutContent.startAnimation(scaleAnimation)
    }


    override fun <T : GiftSend?> setData(giftSend: T?) {
        super.setData(giftSend)

        // A payload of another type leaves mSweetData null, so showEffect returns early.
        mSweetData = giftSend as? EffectSweetheartBean
    }

    override fun showEffect() {
        // If either nickname is missing, the effect does not start, and super.showEffect is
        // skipped too.
        if (mSweetData?.member?.nickname.isNullish() || mSweetData?.target?.nickname.isNullish()) return

        super.showEffect()

        showAvastar()

        startEnterAnimation()
        playAudio()

        mHandler.postDelayed(object : Runnable {
            override fun run() {
                stopEffect()

            }

        }, mDuration)


    }

    override fun stopEffect() {
        super.stopEffect()

        if (binding != null) {
            binding.layoutContent.clearAnimation()

            binding.flowerView.stopEffect()
        }

        // Stop, release and null the player so the next playAudio starts with a new one.
        mSoundPlayer?.stop()
        mSoundPlayer?.release()
        mSoundPlayer = null
    }
}
