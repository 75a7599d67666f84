/*
 * Shows a member card in the conversation list with tag chips, a same-city row, verification
 * badges, up to two album pictures and a muted, autoplaying video; a tap on the card opens the
 * member's detail page. bindData fills the views and passes the upload to bindVideo, which sets up
 * the player, installs PlayerCallback and starts playback after 200 ms. At construction the holder
 * registers as a lifecycle observer on the adapter's owner and tracks an attached flag through the
 * MessageViewListener callbacks. onStart and onStop resume or pause unless that flag is false, and
 * onDestroy releases the player and unregisters. pauseVideo and resumeVideo are shared by the tap
 * handler, the list callbacks and the lifecycle events.
 */
package com.quabevex.conversation.adapter.viewholder

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.gift.common.GiftConstants
import app.member2.MemberCommonRouter
import app.video.fullscreen.FullscreenVideoPlayer
import apm.sdk.ApmSdk
import app.util.android.JsonUtil
import app.util.android.dpToPx
import app.util.parse.isNullish
import app.member.MemberManager
import app.msg.ui.holder.MessageViewListener
import com.obdavex.member.common.view.EmptyControlVideoView
import com.quabevex.conversation.adapter.MessageAdapter
import com.quabevex.conversation.adapter.SmallPictureItemStrategy
import com.garsavo.bean.MemberCardBean
import com.garsavo.bean.UploadBean
import com.daltavia.core.uikit.view.recycleview.adapter.UiKitBaseStrategyAdapter
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import msg.msg_api.R
import msg.msg_api.databinding.MsgItemLocalVideoCardBinding

/**
 * 本地视频卡片
 */
class VideoMessageCardViewHolder(itemView: View, val adapter: MessageAdapter) :
    RecyclerView.ViewHolder(itemView), LifecycleObserver, MessageViewListener {

    var binding: MsgItemLocalVideoCardBinding? = MsgItemLocalVideoCardBinding.bind(itemView)

    var tag: String = VideoMessageCardViewHolder::class.java.simpleName

    var textColor = Color.parseColor("#3B374E")

    /**
     * Stays null until a list callback runs; onStart and onStop skip work only when it is false,
     * so null acts like attached.
     */
    var attached: Boolean? = null

    init {
        GSYVideoManager.instance()
        // Each constructed holder stays observed until its ON_DESTROY handler removes it.
        adapter.lifecycleOwner?.lifecycle?.addObserver(this)
    }

    override fun onBind(viewHolder: RecyclerView.ViewHolder) {
        super.onBind(viewHolder)
        GiftConstants.logger.info(tag, "onViewDetached :: :${binding?.videoView?.gsyVideoManager?.isPlaying}")
        // Setting false makes onStart and onStop ignore this holder until onRecycle sets it true
        // again.
        attached = false
        pauseVideo()
    }

    override fun onDetach(viewHolder: RecyclerView.ViewHolder) {
        super.onDetach(viewHolder)
    }

    override fun onRecycle(viewHolder: RecyclerView.ViewHolder) {
        super.onRecycle(viewHolder)
        GiftConstants.logger.info(tag, "onViewAttached :: :${binding?.videoView?.gsyVideoManager?.currentPosition}")
        attached = true
        // resumeVideo acts only when the player reports a position above zero, so a video that
        // never started is not resumed here.
        resumeVideo()
    }

    fun bindData(member: MemberCardBean, position: Int) {
        // 绑定标签
        binding?.flowLayout?.let {
            it.setLineFeedMode(false)
            // Chips are rebuilt from scratch on each bind because the holder may now show a
            // different member.
            it.removeAllViews()
            if (member.info_tags != null) {
                for (tag in member.info_tags!!) {
                    val textView = TextView(adapter.context)
                    textView.text = tag
                    textView.setTextColor(textColor)
                    textView.textSize = 10f
                    textView.setPadding(
                        8.dpToPx(),
                        2.dpToPx(),
                        8.dpToPx(),
                        2.dpToPx()
                    )
                    textView.setBackgroundResource(R.drawable.msg_bg_ffe7e7_cor6)
                    val layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    layoutParams.rightMargin = 4.dpToPx()
                    textView.layoutParams = layoutParams
                    it.addView(textView)
                }
            }
        }

        val current = MemberManager.getMemberStore().getCurrentMember()
        // A null location or null city falls to the else branch through the safe calls and hides
        // the whole row.
        member.location.let {
            // The address row appears only when the member has a city and it equals the current
            // member's city.
            if (it?.city != null && it?.city == current.location?.city) {
                binding?.address?.visibility = View.VISIBLE
                val curCity = current.location?.city
                binding?.addressInfo?.text = "你们都在$curCity"
                // 显示距离
                if (it?.distance.isNullish()) {
                    binding?.addressDistance?.visibility = View.GONE
                } else {
                    binding?.addressDistance?.visibility = View.VISIBLE
                    binding?.addressDistance?.text = "[距离${it?.distance}]"
                }
            } else {
                binding?.address?.visibility = View.GONE
            }
        }


        // 是否认证
        val isRealPerson = member.real_status == 2
        // Only a status equal to 2 turns a badge on; the auth row shows when either check passes,
        // while each badge follows its own check.
        val isTrueMan = member.trueman_status == 2
        binding?.auth?.visibility =
            if (isRealPerson || isTrueMan) View.VISIBLE else View.GONE
        binding?.realName?.visibility = if (isRealPerson) View.VISIBLE else View.GONE
        binding?.avatar?.visibility = if (isTrueMan) View.VISIBLE else View.GONE

        // 显示图片
        val pictures = member.album?.pictures
        if (pictures.isNullOrEmpty()) {
            binding?.picturesLayout?.visibility = View.GONE
        } else {
            binding?.picturesLayout?.visibility = View.VISIBLE
            val myAdapter = UiKitBaseStrategyAdapter()
            myAdapter.addItemStrategy(SmallPictureItemStrategy(member.id))

            val myList = mutableListOf<String>()
            // Only indices 0 and 1 are kept, so at most two pictures fill the two-column grid; a
            // null path becomes an empty string.
            pictures.forEachIndexed { index, it ->
                if (index <= 1) {
                    myList.add(it.path.orEmpty())
                }
            }
            myAdapter.replaceData(myList)
            binding?.picturesView?.layoutManager =
                GridLayoutManager(adapter.context, 2, LinearLayoutManager.VERTICAL, false)
            binding?.picturesView?.adapter = myAdapter
        }

        // 显示视频
        bindVideo(
            binding?.videoView,
            member.upload_video,
            position,
            adapter.context
        )
        // The listener is replaced on every bind, so a tap opens the member that is bound now.
        binding?.root?.setOnClickListener {
            MemberCommonRouter.jumpToMemberDetail(member.id)
        }
    }

    fun bindVideo(
        videoView: EmptyControlVideoView?,
        bean: UploadBean?,
        position: Int,
        context: Context?
    ) {
        GiftConstants.logger.info(tag, "bindVideo :: ${bean?.url}")
        FullscreenVideoPlayer.setShowType(4)
        videoView?.setView(bean?.url, position, "VideoMessageCardViewHolder")
        // The callback mutes playback once the video is prepared and reports play errors.
        videoView?.setVideoAllCallBack(videoView?.let { PlayerCallback(it) })
        // 播放或暂停视频
        binding?.videoCover?.setOnClickListener {
            // Pauses while playing, otherwise resumes; resumeVideo needs a position above zero, so
            // a tap before playback has started does nothing.
            if (videoView?.gsyVideoManager?.isPlaying == true) {
                pauseVideo()
            } else {
                resumeVideo()
            }
        }
        // 延时播放
        videoView?.postDelayed({
            // Runs 200 ms after binding; the lambda is reached only through the safe call above,
            // so videoView is non-null here.
            videoView.startPlayLogic()
        }, 200)
    }

    fun pauseVideo() {
        // The isPlaying guard keeps an idle player from receiving a pause.
        if (binding?.videoView?.gsyVideoManager?.isPlaying == true) {
            binding?.videoView?.onVideoPause()
        }
    }

    fun resumeVideo() {
        // A null binding, view or manager gives 0, which skips the resume.
        val currentPosition = binding?.videoView?.gsyVideoManager?.currentPosition ?: 0L
        if (currentPosition > 0) {
            binding?.videoView?.onVideoResume()
        }
    }

    /**
     * The nested (non-inner) class holds only the video view and no reference to the holder.
     */
    class PlayerCallback(val videoView: EmptyControlVideoView) : GSYSampleCallBack() {

        override fun onPrepared(url: String?, vararg objects: Any?) {
            super.onPrepared(url, *objects)
            videoView.setMute(true)
        }

        override fun onPlayError(url: String?, vararg objects: Any?) {
            super.onPlayError(url, *objects)
            // Any Exception from serialization or tracking is caught and dropped, so it does not
            // escape the player callback.
            try {
                val content = JsonUtil.toJson(objects)
                // Sends the error arguments as JSON under "content", and the url, or the text
                // "null" when the url is null.
                ApmSdk.event().trackBuilder("video/api") {
                    this["content"] = content
                    this["url"] = url ?: "null"
                }
            } catch (e: Exception) {
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // Releases the player first, then removes the observer so no later lifecycle event reaches
        // this holder.
        binding?.videoView?.release()
        adapter.lifecycleOwner?.lifecycle?.removeObserver(this)
        GiftConstants.logger.info(tag, "onDestroy")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        GiftConstants.logger.info(tag, "onStart")
        // view已经隐藏了，不处理
        if (attached == false) return
        // Reached when attached is true or still null.
        resumeVideo()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        GiftConstants.logger.info(tag, "onStop")

        // view已经隐藏了，不处理
        if (attached == false) return
        // Reached when attached is true or still null; this pauses only if the video is playing.
        pauseVideo()
    }
}
