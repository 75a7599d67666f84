/*
 * Plays a gift animation in an inflated effect view, taken from an absolute file path or, when
 * that path is nullish, from a named asset, along with the dynamic image keys, URLs, text paints
 * and setup types. When the view reports it is ready, the callback starts an optional sound from
 * the effect's sound path. showEffect posts stopRunnable on mHandler after a 12-second limit, and
 * the first repeat of the animation cancels that delay and posts it at once. stopEffect stops the
 * view and releases the player, clearing the field so a later playAudio builds a new one.
 */
package com.obdavex.business.gift.effect.view

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import app.gift.common.GiftConstants
import app.gift.file.GiftResUtil
import app.log2.Log2
import app.util.parse.isNullish
import com.obdavex.business.gift.effect.databinding.GiftSuperSvgaBinding
import com.daltavia.core.uikit.view.effect.IEffectView
import java.io.File
import java.util.concurrent.TimeUnit

class GiftEffectSvgaView@JvmOverloads constructor(context: Context,
                                                  attrs: AttributeSet? = null,
                                                  defStyleAttr: Int = 0) : GiftBaseEffectCommon(context, attrs, defStyleAttr) {
    private val TAG = "GiftSvgaEffect"
    /**
     * 12 seconds, i.e. 12000 ms, the delay after which showEffect posts stopRunnable even if the
     * animation never repeats.
     */
    private val SVGA_LONGEST_DURATION = TimeUnit.SECONDS.toMillis(12)
    private var mSoundPlayer: MediaPlayer? = null
    private var _binding: GiftSuperSvgaBinding? = null
    /**
     * Throws if read while _binding is null; init sets it during construction.
     */
    private val binding get() = _binding!!

    init {
        _binding = GiftSuperSvgaBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private fun createMediaPlayer(path: String?): MediaPlayer? {
        Log2.debug(TAG, "createMediaPlayer :: path = $path")
        // Returns null for a nullish path, a path that GiftResUtil.isFileExists turns into a
        // nullish result, or when MediaPlayer.create throws.
        if (isNullish(path)) {
            return null
        }
        var filePath = GiftResUtil.isFileExists(context, path!!)
        Log2.debug(TAG, "createMediaPlayer :: filePath = $filePath")
        if (isNullish(filePath)) {
            return null
        }
        return try {
            MediaPlayer.create(context, Uri.parse(filePath))
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 为每个动态图片 key 生成一个设置类型，默认均为 0
     */
    private fun getImageSetupTypes(dynamicImageKeyList: Array<String>?): IntArray? {
        // Example: three keys give [0, 0, 0]; a null or empty key list gives null.
        val imageSetupTypes = if (dynamicImageKeyList?.isEmpty() == false) {
            IntArray(dynamicImageKeyList.size)
        } else {
            null
        }
        if (imageSetupTypes?.isEmpty() == false) {
            (0 until imageSetupTypes.size).forEach { index -> imageSetupTypes[index] = 0 }
        }
        return imageSetupTypes
    }

    private fun playAudio() {
        val effect = mData?.effect
        Log2.debug(TAG, "playAudio ::\neffect = $effect")
        // Returns without playing when there is no effect or no sound path, or when
        // forbidEffectMusic is set.
        if (effect == null || isNullish(effect.soundEffectAbsPath) || effect.forbidEffectMusic) {
            return
        }
        mSoundPlayer = createMediaPlayer(effect.soundEffectAbsPath)
        mSoundPlayer?.start()
    }

    override fun showEffect() {
        GiftConstants.logger.info(TAG, "showEffect ::\neffect = ${mData?.effect}")
        // Without effect data nothing runs: no super call, no animation and no timeout.
        mData?.effect ?: return
        super.showEffect()
        val svgaPath = mData?.effect?.svgaEffectAbsPath
        val isCircleAvatar = mData?.effect?.userCircleImage
        if (!isNullish(svgaPath)) {
            // Only an empty, non-null dynamicSetups is replaced; a null one stays null and is
            // passed on as it is.
            if (mData?.effect?.dynamicSetups?.isEmpty() == true) {
                mData?.effect?.dynamicSetups =
                    getImageSetupTypes(mData?.effect?.dynamicImageKeyList)
            }
            val svgaFile = File(mData!!.effect!!.svgaEffectAbsPath)
            // A missing file is only logged; the timeout below is still posted.
            if (!svgaFile.exists()) {
                GiftConstants.logger.error(TAG, "showEffect :: svgaFile not exist, filePath = ${mData?.effect?.svgaEffectAbsPath}")
            } else {
                binding.effectView.showEffectWithFile(
                    svgaFile,
                    mData?.effect?.dynamicImageKeyList,
                    mData?.effect?.dynamicImageUrlList,
                    mData?.effect?.dynamicTextPaintList?.let { ArrayList(it) },
                    mData?.effect?.dynamicSetups,
                    isCircleAvatar,
                    svgaCallBack
                )
            }
        } else {
            val svgaName = mData?.effect?.svgaName
            if (!isNullish(svgaName)) {
                // This call takes isCircleAvatar before dynamicSetups, the reverse of the file
                // call above.
                binding.effectView.showEffectWithAsset(
                    mData?.effect?.svgaName!!,
                    mData?.effect?.dynamicImageKeyList,
                    mData?.effect?.dynamicImageUrlList,
                    mData?.effect?.dynamicTextPaintList?.let { ArrayList(it) },
                    isCircleAvatar,
                    mData?.effect?.dynamicSetups,
                    svgaCallBack
                )
            }
        }
        // Posted whenever effect data exists, even if neither a file nor an asset was shown.
        mHandler.postDelayed(stopRunnable, SVGA_LONGEST_DURATION)
    }

    private val svgaCallBack: IEffectView.EffectCallback = object : IEffectView.EffectCallback {
        override fun onEffectReady(view: com.daltavia.core.uikit.view.effect.IEffectView) {
            Log2.debug(TAG, "svgaCallBack -> onLoadSuccess ::")
            // Sound starts here, once the view is ready, not when showEffect is called.
            playAudio()
        }

        override fun onEffectEnd() {}

        override fun onEffectRepeat() {
            Log2.debug(TAG, "svgaCallBack -> onAnimalFinished ::")
            // Removing the pending timeout first keeps stopRunnable from running a second time
            // when the 12-second post fires.
            mHandler.removeCallbacks(stopRunnable)
            mHandler.post(stopRunnable)
        }
    }

    override fun stopEffect() {
        super.stopEffect()
        binding.effectView.stopEffect()
        // The player is stopped, released and nulled, so stopping again only reaches the view and
        // the super call.
        mSoundPlayer?.stop()
        mSoundPlayer?.release()
        mSoundPlayer = null
    }

}
