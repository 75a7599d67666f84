/*
 * Shows an SVGA effect, named either as an asset or as a file path, inside a RelativeLayout whose
 * playback follows window visibility. setSvg only stores the source and any optional dynamic data,
 * then makes the root visible. Playback starts from onWindowVisibilityChanged or an explicit
 * play(). Any other visibility stops it through pause().
 */
package com.daltavia.core.uikit.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.daltavia.core.uikit.databinding.UikitViewLiveVideoSvgBinding

/**
 * 展示直播间里绘制的svg
 */
class UiKitLiveVideoSvgView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private var binding: UikitViewLiveVideoSvgBinding? = null

    init {
        binding = UikitViewLiveVideoSvgBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Optional parallel arrays that are passed unchanged to showEffectTo in asset mode. Path mode
     * does not use them.
     */
    private var dynamicImageKeys: Array<String>? = null
    private var dynamicValues: Array<String>? = null
    private var setupTypes: IntArray? = null
    private var svg: String? = null //svg 在assets 目录下的名称或文件路径

    private var assetsName: Boolean = true //是否是asset的名字

    //设置要播放的svg
    fun setSvg(svg: String, assetsName: Boolean = true) {
        // Passes null for the arrays, which clears any dynamic data stored by an earlier call.
        setSvg(svg, null, null, null, assetsName)
    }

    fun setSvg(
        svg: String,
        dynamicImageKeys: Array<String>?,
        dynamicValues: Array<String>?,
        setupTypes: IntArray?,
        assetsName: Boolean = true
    ) {
        // Storing the source does not start playback. It begins on the next window visibility
        // change or on a direct play() call.
        this.svg = svg
        this.dynamicImageKeys = dynamicImageKeys
        this.dynamicValues = dynamicValues
        this.setupTypes = setupTypes
        binding?.root?.visibility = View.VISIBLE
        this.assetsName = assetsName
    }


    public override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // Playback needs the window and this view to be visible and a source to be set. If either
        // is hidden, for example when the window goes to the background, the effect stops.
        if (visibility == VISIBLE && this.visibility == VISIBLE && svg != null) {
            play()
        } else {
            pause()
        }
    }

    /**
     * 播放动画
     */
    fun play() {
        if (svg == null || binding == null)
            return
        // The loop count is reset to 0 before every start.
        binding?.svg?.setmLoops(0)
        // The assetsName flag picks asset lookup with the dynamic arrays, or file-path playback
        // without them.
        if (assetsName) {
            binding!!.svg.showEffectTo(
                svg!!,
                dynamicImageKeys,
                dynamicValues,
                setupTypes,
                AssetsEffectCallback()
            )
        } else {
            binding!!.svg.showEffectWithPath(svg!!, null, null, PathEffectCallback())
        }
    }

    /**
     * 停止动画
     */
    private fun pause() {
        // Nothing is stopped until a source has been set.
        if (svg == null || binding == null)
            return
        binding!!.svg.stopEffect()
    }


}
