/*
 * Paints the public-video backdrop: a top image, a bottom image and a colored center view. The
 * layout is inflated into this RelativeLayout at construction. setBackground always applies the
 * same drawables and color, then sets the height of both images from the screen width.
 */
package com.obdavex.live.api.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.uikit.DimenUtil
import com.obdavex.feature.live.api.R
import com.obdavex.feature.live.api.databinding.LiveViewVideoBackgroundBinding
import com.daltavia.core.common.bean.live.VideoRoom

/**
 * 视频背景，显示公开视频样式
 */
class VideoBackgroundView : RelativeLayout {

    /**
     * Holds the binding root assigned in init.
     */
    private var mView: View? = null
    var mBinding: LiveViewVideoBackgroundBinding? = null


    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, set: AttributeSet) : super(context, set) {
        init()
    }

    /**
     * Any call paints the same backdrop no matter which arguments are passed.
     */
    fun setBackground(videoType: Int, room: VideoRoom? = null) {
        val type = DEFAULT
        // If the display metrics report a width of 0, the width comes from DimenUtil instead.
        val screenWidth = if (getResources().getDisplayMetrics().widthPixels == 0) {
            DimenUtil.getScreenWidth(getContext())
        } else {
            getResources().getDisplayMetrics().widthPixels
        }
        mBinding?.bottomBgImage?.setImageResource(R.drawable.live_icon_public_video_bottom_bg)
        mBinding?.topBgImage?.setImageResource(R.drawable.live_icon_public_video_top_bg)
        mBinding?.centerBgView?.setBackgroundColor(
            ContextCompat.getColor(
                getContext(), R.color.live_color_public_video_bg
            )
        )
        // The multiply runs before the integer divide to keep precision: a width of 1080 gives
        // 960, 720 gives 640, and 1440 gives 1280.
        mBinding?.bottomBgImage?.getLayoutParams()?.height = screenWidth * 960 / 1080
        mBinding?.topBgImage?.getLayoutParams()?.height = screenWidth * 960 / 1080
    }

    /**
     * Both constructors call this; calling it again would inflate and attach a second copy and
     * point mBinding at that copy.
     */
    fun init() {
        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.live_view_video_background, this, true
        )
        mView = mBinding?.root
    }

    companion object {
        private val PUBLIC_VIDEO = 0
        private val PRIVATE_VIDEO = 1
        private val PRIVATE_AUDIO = 2
        private val SEVEN_HONEY_LOVE_VIDEO = 3
        private val SEVEN_ANGEL_VIDEO = 4
        /**
         * DEFAULT is -1 and is the only public type constant; setBackground uses it as its type.
         */
        val DEFAULT = -1
    }
}
