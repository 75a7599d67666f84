/*
 * A loading overlay that toggles its own visibility and runs one of two animations. It plays an
 * SVGA effect when UiKit's config gives a non-blank loadingSvgResource, and otherwise a
 * SpinAnimator that rotates the circle view. show and hide go through setLoadingAnim, which reads
 * the config again on every call. A stop therefore reaches the animation that was started only
 * while that setting stays the same. Detaching from the window releases both animations, whichever
 * one was running.
 */
package com.daltavia.core.uikit.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import app.refresh.switches.SpinAnimator
import app.uikit.UiKit
import app.router.getLogger
import app.util.parse.isNullish
import com.daltavia.core.uikit.databinding.UikitViewLoadingBinding

/**
 * Loading view，默认为旋转动画
 */
class UiKitLoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private val TAG = UiKitLoadingView::class.java.simpleName
    private var mView: View? = null

    private var _binding: UikitViewLoadingBinding? = null
    /**
     * A non-null accessor. _binding is assigned in init and never cleared in this class, so it
     * stays valid for the view's lifetime.
     */
    private val binding get() = _binding!!

    /**
     * Created lazily on the first default PLAY and then reused. Only RELEASE sets it back to null,
     * so the next PLAY builds a new one.
     */
    private var loadRotateAnimController: SpinAnimator? = null

    // 定义状态，用来设置不同动画效果
    enum class AnimState {
        PLAY,
        STOP,
        RELEASE
    }

    init {
        _binding = UikitViewLoadingBinding.inflate(LayoutInflater.from(context), this, true)
    }


    // 展示View
    @JvmOverloads
    fun show(text: String? = null) {
        // The view is made visible before the animation starts. The text is applied last, so a
        // null text hides the label.
        visibility = VISIBLE
        setLoadingAnim(true)
        setLoadingText(text)
    }

    // 隐藏View
    fun hide() {
        visibility = GONE
        setLoadingAnim(false)
    }

    //LoadingView是否正在展示过程中
    fun isShowing(): Boolean {
        // Reflects only this view's own visibility. It still reports true inside a hidden parent.
        return visibility == VISIBLE
    }

    // 播放或停止Loading动画（配置了Svga资源时播放Svga动画，否则采用默认动画）
    private fun setLoadingAnim(show: Boolean) {
        getLogger().verbose(TAG, "setLoadingState :: show = $show")
        // A null setting becomes an empty string. Empty and whitespace-only values are both blank,
        // so they select the default spinner.
        val svgRes = UiKit.getConfig().loadingSvgResource ?: ""
        val isSupportSvgAnimation = svgRes.isNotBlank()
        if (show) {
            if (isSupportSvgAnimation) {
                setSvgaLoadingAnimation(AnimState.PLAY, svgRes)
            } else {
                setDefaultAnimation(AnimState.PLAY)
            }
        } else {
            if (isSupportSvgAnimation) {
                setSvgaLoadingAnimation(AnimState.STOP, svgRes)
            } else {
                setDefaultAnimation(AnimState.STOP)
            }
        }
    }

    // 播放或停止Loading动画（Svg动画效果）
    private fun setSvgaLoadingAnimation(state: AnimState, svgaResource: String) {
        getLogger().verbose(TAG, "setSvgaLoadingAnimation :: state = $state, svgaResource = $svgaResource")
        // The spinner group is hidden first, so only one of the two animations is ever visible.
        binding.uikitLoadingCircleGroup.visibility = GONE
        when (state) {
            AnimState.PLAY -> {
                binding.uikitLoadingSvgaView.visibility = VISIBLE
                // Sets the loop count to -1 before the effect starts.
                binding.uikitLoadingSvgaView.setmLoops(-1)
                binding.uikitLoadingSvgaView.showEffect(svgaResource)
            }
            AnimState.STOP -> {
                binding.uikitLoadingSvgaView.stopEffect()
                binding.uikitLoadingSvgaView.visibility = GONE
            }
            AnimState.RELEASE -> {
                _binding?.uikitLoadingSvgaView?.stopEffect()
                _binding?.uikitLoadingSvgaView?.visibility = GONE
            }
        }
    }

    // 播放或停止Loading动画（默认动画效果）
    private fun setDefaultAnimation(state: AnimState) {
        getLogger().verbose(TAG, "setDefaultAnimation :: state = $state")
        binding.uikitLoadingSvgaView.visibility = GONE
        when (state) {
            AnimState.PLAY -> {
                if (loadRotateAnimController == null) {
                    // The spinner is built on first use with a duration of 600.
                    loadRotateAnimController = SpinAnimator(binding.uikitLoadingCircleView).apply {
                        setDuration(600)
                    }
                }
                binding.uikitLoadingCircleGroup.visibility = VISIBLE
                loadRotateAnimController?.start()
            }
            AnimState.STOP -> {
                loadRotateAnimController?.stop(false)
                binding.uikitLoadingCircleGroup.visibility = GONE
            }
            AnimState.RELEASE -> {
                loadRotateAnimController?.stop(false)
                loadRotateAnimController?.release()
                loadRotateAnimController = null
                _binding?.uikitLoadingCircleGroup?.visibility = GONE
            }
        }
    }

    //设置Loading文案
    fun setLoadingText(text: String?) {
        getLogger().verbose(TAG, "setLoadingText :: text = $text")
        // The text is assigned even when nullish, so an old message is cleared before the label is
        // hidden.
        binding.uikitLoadingTv.text = text
        if (text.isNullish()){
            binding.uikitLoadingTv.visibility = GONE
        }else{
            binding.uikitLoadingTv.visibility = VISIBLE
        }
    }

    //View从其父视图分离的时候，需要释放资源
    public override fun onDetachedFromWindow() {
        // Both animations are released whatever the config says. The SVGA RELEASE branch ignores
        // its resource argument, so the empty string has no effect. Both run before super.
        setDefaultAnimation(AnimState.RELEASE)
        setSvgaLoadingAnimation(AnimState.RELEASE, "")
        super.onDetachedFromWindow()
    }
}
