/*
 * Runs a gift effect that shows sender and receiver avatars, scales in a card with hearts and
 * text, spins seven stars one after another, scatters two flower layers and plays an optional
 * sound. setData keeps the payload as an EffectSweetheartBean, and showEffect runs only when both
 * nicknames are present. showEffect refills the star pool, starts the entry animation and the
 * audio, and posts stopEffect on mHandler 36 seconds later. The end of the scale animation starts
 * the star chain and both flower views. stopEffect clears the animations, stops the flower views
 * and releases the media player.
 */
package com.obdavex.business.gift.effect.view

import android.graphics.drawable.Drawable
import android.media.MediaPlayer
import android.net.Uri
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView

import com.obdavex.business.gift.common.bean.EffectFlowerBean
import com.obdavex.business.gift.common.bean.EffectSweetheartBean
import com.obdavex.business.gift.effect.R
import com.obdavex.business.gift.effect.databinding.GiftSweetheartsSuperEffectBinding
import com.daltavia.core.common.bean.gift.GiftSend

import app.gift.face.GiftFaceManager
import app.gift.face.GiftImageUtil
import app.gift.file.GiftResUtil
import app.log2.Log2
import app.util.parse.isNullish

import java.util.Random
import java.util.concurrent.TimeUnit

/**
 * @desc :好感与爱情特效
 */
class GiftEffectSweetheartsSuperView @kotlin.jvm.JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    GiftBaseEffect(context, attrs, defStyleAttr) {

    /**
     * Used only as the log tag for the star index chosen in startRandomStarAnimation.
     */
    private val TAG = GiftEffectSweetheartsSuperView::class.java.simpleName


    private var _binding: GiftSweetheartsSuperEffectBinding? = null
    /**
     * The init block assigns _binding, so this getter does not throw for the lifetime of the view.
     */
    private val binding get() = _binding!!


    /**
     * Null when the payload given to setData is not an EffectSweetheartBean.
     */
    private var mSweetData: EffectSweetheartBean? = null

    /**
     * Entries are never removed, so each view gets its drawable at most once per instance, however
     * often the effect runs.
     */
    private val viewMap = HashMap<View, Boolean>();//标记是否已设置过图片，避免重复设置

    /**
     * The pool of stars not yet animated in this run. startRandomStarAnimation removes from it and
     * showEffect refills it.
     */
    private val imageViews = mutableListOf<ImageView>();//几颗星星
    /**
     * Stars whose rotation has started, kept so that stopEffect can clear their animations.
     */
    private val imageViewWithAnim = mutableListOf<ImageView>();//几颗星星

    /**
     * Each star is given one of these two rotations at random.
     */
    private val animIds = intArrayOf(
        R.anim.gift_effect_star_left_rotate,
        R.anim.gift_effect_star_right_rotate
    )
    private val random = Random()

    private var soundPlayer: MediaPlayer? = null

    init {
        _binding = GiftSweetheartsSuperEffectBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * The path is "svga_res" plus audioFilePath, and a nullish lookup result skips playback.
     * Exceptions from creating or starting the player are swallowed, so a sound failure does not
     * stop the visual effect.
     */
    private fun playAudio() {
        val goalRes =
            GiftResUtil.isFileExists(context, "svga_res" + mSweetData?.audioFilePath)

        if (!goalRes.isNullish()) {

            try {
                // MediaPlayer.create returns null on failure, which the safe call on the next line
                // tolerates. The field lets stopEffect release the player.
                soundPlayer = MediaPlayer.create(context, Uri.parse(goalRes))

                soundPlayer?.start()

            } catch (e: Exception) {
            }
        }
    }

    /**
     * 设置图片，已设置过的不再重复设置
     */
    private fun setImage(view: View?, resId: Int) {
        // A null view or a non-positive resource id is ignored.
        if (view == null || resId <= 0) return
        if (viewMap[view] != null) {
            val boolean = viewMap[view]
            if (boolean == true) return
        }
        // An ImageView gets the drawable as its image and a ViewGroup gets it as its background.
        // Any other View gets nothing but is still marked as set.
        if (view is android.widget.ImageView) view.setImageResource(resId)
        else (view as? ViewGroup)?.setBackgroundResource(resId)
        viewMap[view] = true
    }

    /**
     * Eleven flower drawables, all loaded into the first flower layer when the card finishes
     * scaling.
     */
    private val resIds = intArrayOf(
        R.drawable.gift_img_super_effect_flower1,
        R.drawable.gift_img_super_effect_flower2,
        R.drawable.gift_img_super_effect_flower3,
        R.drawable.gift_img_super_effect_flower4,
        R.drawable.gift_img_super_effect_flower5,
        R.drawable.gift_img_super_effect_flower6,
        R.drawable.gift_img_super_effect_flower7,
        R.drawable.gift_img_super_effect_flower8,
        R.drawable.gift_img_super_effect_flower9,
        R.drawable.gift_img_super_effect_flower10,
        R.drawable.gift_img_super_effect_flower11
    )

    /**
     * Each avatar URL is sized to the width and height in its image view's layout params. The
     * sender comes from member and the receiver from target, and both get the purple ring and the
     * sweetheart guard icon.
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
     * Sets the drawables that have not been set yet, then scales in layoutContent. The listener
     * reveals the content at the start and begins the stars and flowers at the end.
     */
    private fun startEnterAnimation() {

        setImage(binding.imgHeart, R.drawable.gift_img_sweethearts_super_effect_heart)
        setImage(binding.imgHeart2, R.drawable.gift_img_sweethearts_super_effect_heart2)
        setImage(binding.imgCard, R.drawable.gift_img_sweethearts_super_effect_card)
        setImage(binding.imgText, R.drawable.gift_img_sweethearts_super_effect_text)
        setImage(binding.imgStar1, R.drawable.gift_img_effect_star)
        setImage(binding.imgStar2, R.drawable.gift_img_effect_star)
        setImage(binding.imgStar3, R.drawable.gift_img_effect_star)
        setImage(binding.imgStar4, R.drawable.gift_img_effect_star)
        setImage(binding.imgStar5, R.drawable.gift_img_effect_star)
        setImage(binding.imgStar6, R.drawable.gift_img_effect_star)
        setImage(binding.imgStar7, R.drawable.gift_img_effect_star)

        val scaleAnimation = AnimationUtils.loadAnimation(context, R.anim.gift_effect_scale_anim)
        scaleAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation) {

            }

            // Starts the star chain at index 0 with no delay, then both flower layers, each
            // lasting 5000 ms.
            override fun onAnimationEnd(animation: Animation) {
                //开启随机转动效果
                startRandomStarAnimation(0, 0)

                val resouces = resources
                // Sized to resIds, so it holds 11 drawables.
                val flowers = arrayOfNulls<Drawable>(resIds.size)
                for (j in 0 until resIds.size) {
                    //添加资源图片
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                        // On API 21 and above the theme-aware overload is used.
                        flowers[j] = resouces.getDrawable(resIds[j], context.theme)
                    } else {
                        flowers[j] = resouces.getDrawable(resIds[j])
                    }
                }

                binding.flowerView.setData(EffectFlowerBean().apply {
                    drawableArr = flowers //图片数组
                    durationMillis = 5000
                    rateMillis = 40
                    sizeRatio = 0.4f
                })
                // This layer emits the 11 drawables every 40 ms at size ratio 0.4. The second
                // layer emits every 80 ms at 0.8 and leaves drawableArr at the bean's default.
                binding.flowerView.showEffect()

                //开启彩花效果
                binding.flowerView2.setData(EffectFlowerBean().apply {
                    durationMillis = 5000
                    rateMillis = 80
                    sizeRatio = 0.8f
                })
                binding.flowerView2.showEffect()
            }

            override fun onAnimationStart(animation: Animation) {
                // Making the content visible only here keeps the card hidden until the scale
                // animation starts.
                binding.layoutContent.visibility = View.VISIBLE
            }
        })

        binding.layoutContent.startAnimation(scaleAnimation)
    }

    /**
     * Each run picks a random star, removes it from the pool, starts a random rotation and posts
     * the next step with 100 ms more delay. The delays are 0, 100, 200 ... 600 ms, so the stars
     * start at 0, 100, 300, 600, 1000, 1500 and 2100 ms. The limit of 7 matches the seven stars
     * that showEffect adds.
     */
    private fun startRandomStarAnimation(index: Int, delayMillis: Long) {
        // mHandler comes from the base class, and without it no star animates.
        if (mHandler == null) return
        mHandler.postDelayed(object : Runnable {
            override fun run() {
                if (index < 7) {
                    val i = random.nextInt(imageViews.size)
                    Log2.error(TAG, "index =$i")
                    //移除选中的星星，避免再次选中
                    val imageView = imageViews.removeAt(i)

                    imageView.startAnimation(
                        AnimationUtils.loadAnimation(
                            context, animIds[random.nextInt(animIds.size)]
                        )
                    )
                    imageViewWithAnim.add(imageView)
                    startRandomStarAnimation(index + 1, delayMillis + 100)
                }
            }

        }, delayMillis)
    }


    override fun <T : GiftSend?> setData(giftSend: T?) {
        super.setData(giftSend)

        // A payload of another type sets mSweetData to null, so showEffect returns early.
        mSweetData = giftSend as? EffectSweetheartBean
    }

    override fun showEffect() {
        // If either nickname is missing, nothing runs, not even super.showEffect.
        if (mSweetData?.member?.nickname.isNullish() || mSweetData?.target?.nickname.isNullish()) return

        super.showEffect()

        showAvastar()

        binding.txtContent.setText(GiftFaceManager.fromHtml(mSweetData?.content))

        // Resetting both lists lets every run pick from all seven stars.
        imageViewWithAnim.clear()
        imageViews.clear()
        imageViews.add(binding.imgStar1)
        imageViews.add(binding.imgStar2)
        imageViews.add(binding.imgStar3)
        imageViews.add(binding.imgStar4)
        imageViews.add(binding.imgStar5)
        imageViews.add(binding.imgStar6)
        imageViews.add(binding.imgStar7)

        startEnterAnimation()
        playAudio()

        // Ends the effect automatically after 36000 ms.
        mHandler.postDelayed(object : Runnable {
            override fun run() {
                stopEffect()

            }

        }, TimeUnit.SECONDS.toMillis(36))


    }

    override fun stopEffect() {
        super.stopEffect()

        // Only stars already started by the chain need their animations cleared.
        for (imageView in imageViewWithAnim) {
            imageView.clearAnimation()
        }

        if (binding != null) {
            binding.layoutContent.clearAnimation()

            binding.flowerView.stopEffect()
            binding.flowerView2.stopEffect()
        }

        // Stop, release and null the player so the next playAudio creates a fresh one.
        soundPlayer?.stop()
        soundPlayer?.release()
        soundPlayer = null
    }
}
