/*
 * Plays a gift's MP4 effect in a transparent video view and ends the effect when the video
 * finishes or after ten seconds, whichever comes first. Both endings go through postStopRunnable,
 * which clears any pending stopRunnable before posting it again, so only one stop is queued at a
 * time.
 */
package com.obdavex.business.gift.effect.view

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import common.ui.DialogHelper
import app.log2.Log2
import com.obdavex.business.gift.common.widget.GiftTransparentVideoView
import com.obdavex.business.gift.effect.databinding.GiftSuperEffectMp4Binding
import java.util.concurrent.TimeUnit

class GiftEffectMp4View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : GiftBaseEffectCommon(context, attrs, defStyleAttr) {
    private val TAG = GiftEffectMp4View::class.java.simpleName

    private val binding = GiftSuperEffectMp4Binding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    private fun postStopRunnable(delayMillis: Long) {
        //监听结束显示
        mHandler.removeCallbacks(stopRunnable)
        mHandler.postDelayed(stopRunnable, delayMillis)
    }

    override fun showEffect() {
        if (null == mData) {
            return
        }
        super.showEffect()
        Log2.info(
            TAG,
            "showEffect:: ${mData?.effect?.mp4EffectAbsPath} "
        )

        if (app.util.parse.isNullish(mData?.effect?.mp4EffectAbsPath)) {
            // With no video path there is nothing to play, so the stop is posted at once.
            postStopRunnable(0)
        } else {
            binding.videoView.setVideoFromUri(DialogHelper.getContext(),Uri.parse(mData?.effect?.mp4EffectAbsPath))

            // 监听播放结束
            binding.videoView.setOnVideoEndedListener(object : GiftTransparentVideoView.OnVideoEndedListener {
                override fun onVideoEnded() {
                    Log2.info(TAG, "OnVideoEnd ::")
                    postStopRunnable(0)
                }
            })

            // This is a ten-second limit in case the end callback never arrives. onVideoEnded
            // replaces it with an immediate stop.
            postStopRunnable(TimeUnit.SECONDS.toMillis(10))
        }

    }

    override fun stopEffect() {
        super.stopEffect()
       binding.videoView.stop()
    }
}
