/*
 * Binds every video card into one card layout on top of BaseBindingAdapter, with no header or
 * footer. Each bind loads the background image, trims the nickname, shows online state, sends
 * avatar and call taps to itemActionListener with action codes 1 and 2, and logs an exposure.
 * startSlideInAnimation is called separately to play a one-off slide on a card image.
 */
package com.obdavex.videos.api.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.databinding.ObservableArrayList
import app.image.load.ImageLoader
import app.live.card.event.LiveCardClickEvent
import app.live.card.event.LiveCardExposeEvent
import app.permission.helper.TextUtil
import app.uikit.DimenUtil
import com.obdavex.videos.R
import com.obdavex.videos.api.adapter.base.BaseBindingAdapter
import com.obdavex.videos.common.bean.VideoCardItemBean
import com.obdavex.videos.databinding.VideoCardItemBinding
import com.daltavia.core.uikit.emoji.utils.NoDoubleClickListener

class TabVideosAdapter(
    context: Context,
    list: ObservableArrayList<VideoCardItemBean>,
    var itemActionListener: ((Int, Int) -> Unit)? = null
) : BaseBindingAdapter<VideoCardItemBean, VideoCardItemBinding>(context, list) {

    override fun getLayoutResId(viewType: Int): Int {
        return R.layout.video_card_item
    }


    override fun bindItem(binding: VideoCardItemBinding, item: VideoCardItemBean, position: Int) {
        // Visibility is set again on every bind because RecyclerView reuses views from other
        // cards.
        binding.avatarImage?.apply {
            visibility = View.VISIBLE
        }
        ImageLoader.loadUrlInto(binding.avatarImage, item.background_url, R.drawable.uikit_img_avatar_default)
        binding.nicknameText.text = item.nickname?.let { TextUtil.truncateWithEllipsis(it, 5) }

        // The card counts as online only when is_online equals 1; any other value, or null, hides
        // the status views.
        setOnlineStatus(binding, item.is_online == 1)

        binding.avatarImage?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // position is the adapter position captured at bind time.
                itemActionListener?.invoke(position, 1)


                LiveCardClickEvent.track("video_tab", item.age, item.id, "photo_card", "common_click")
            }
        })

        binding.callTitleText?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                itemActionListener?.invoke(position, 2)

                LiveCardClickEvent.track("video_tab", item.age, item.id, "photo_card", "video_click")
            }
        })

        // Hidden on each bind so a recycled view does not keep a mask left visible by
        // startSlideInAnimation.
        binding.maskerAnimImage?.apply {
            this@apply.visibility = View.GONE
        }

        // Logged on every bind, so a card scrolled back into view is logged again.
        LiveCardExposeEvent.track("video_tab", item.age, item.id, "photo_card")

        binding.executePendingBindings()
    }

    fun startSlideInAnimation(position: Int?, view: ImageView?, bean: VideoCardItemBean?) {
        if (view == null) return
        if (bean == null) return
        position ?: return
        // Skips a card animated less than 5000 ms ago: an animTime 3 s old returns here, while one
        // 6 s old goes on.
        if (bean.animTime != null && System.currentTimeMillis() - (bean.animTime ?: 0) < 5000) {
            return
        }
        // Only positions 3, 7, 11 and so on animate.
        if (position % 4 != 3) return
        view.visibility = View.VISIBLE

        // 创建一个ObjectAnimator
        val anim = ObjectAnimator.ofFloat(view, View.TRANSLATION_X,
            */*from*/floatArrayOf(0f, /*to*/DimenUtil.dp2px(74f).toFloat()))
        // Slides the view 74 dp right over 1000 ms; with the default repeat count it plays once,
        // and the end listener hides it again.
        anim.duration = 1000
        anim.repeatMode = ValueAnimator.RESTART

        anim.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                view.visibility = View.GONE
            }
        })

        // Stamped before start, so a rebind within 5 s does not replay it.
        bean.animTime = System.currentTimeMillis()
        anim.start()
    }

    fun setOnlineStatus(binding: VideoCardItemBinding, online: Boolean) {
        val visibility = if (online) {
            View.VISIBLE
        } else {
            View.GONE
        }

        binding.onlineStatusBgView?.visibility = visibility
        binding.onlineStatusText.visibility = visibility
        binding.greenDotImage.visibility = visibility

        binding.onlineStatusText.text = "在线"
    }
}
