/*
 * Shows a full-screen bottom dialog inviting a video call with one member. It loads the member's
 * background image into the avatar, pulses the call button, fills a tips line from a repository
 * lookup and reports an exposure event. The member comes from injection first, then from the
 * serialized arguments set by newInstance, and initView runs when the binding is first inflated. A
 * click dismisses the dialog and hands the member to the callback or, with no callback, posts it
 * as an event.
 */
package com.obdavex.videos.api.ui

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.obdavex.member.common.sensors.listener.SensorInviteDialogClickListener
import com.obdavex.videos.R
import com.obdavex.videos.common.bean.VideoCardItemBean
import com.obdavex.videos.databinding.VideosCallBottomDialogBinding
import com.daltavia.core.uikit.containers.BaseBottomDialogFragment
import app.image.load.ImageLoader
import app.common.event.EventBusUtils
import app.router.Router
import app.video.card.VideoCardEvent
import app.live.repository.LiveRepository
import app.member.analytics.MemberTracker
import app.uikit.DimenUtil

class VideosCallBottomDialog(
    var callback: ((VideoCardItemBean?) -> Unit)? = null
) : BaseBottomDialogFragment() {
    private var viewBinding: VideosCallBottomDialogBinding? = null

    /**
     * Stays null until onCreateView resolves it; initView, the click handler and tracking all read
     * this value.
     */
    var member: VideoCardItemBean? = null

    /**
     * These scale animators and their set are shared with PulseAnimationRunnable, created on its
     * first run and reused by each later pulse.
     */
    var animX: ObjectAnimator? = null
    var animY: ObjectAnimator? = null
    var pulseAnimatorSet: AnimatorSet? = null

    private fun initView() {
        member?.background_url?.let {
            ImageLoader.loadUrlInto(
                viewBinding?.avatarImage,
                url = it,
                placeHolderResId = R.drawable.uikit_img_avatar_default_circle
            )
        }

        viewBinding?.videoCallButton?.let {
            showAnim()

            it.setOnClickListener(object : SensorInviteDialogClickListener(
                title = null,
                ele_content = "video_call",
                target_user_id = member?.id,
                type = "video_call_pop",
                source = "others"
            ) {
                override fun click(view: View?) {
                    dismissAllowingStateLoss()
                    // The event bus is used only when callback is null; an existing callback gets
                    // the member even if the member is null.
                    callback?.invoke(member) ?: EventBusUtils.post(VideoCardEvent(member))
                }
            })
        }

        showTips()

        sensorsExpose(member?.id)
    }

    private fun sensorsExpose(memberId: String?) {
        MemberTracker.instance.trackInvitingPopupExpose(
            title = "",
            position = "center",
            type = "video_call_pop",
            source = "others",
            status = "pop_in_photo",
            targetUserId = memberId
        )
    }

    fun showAnim() {
        viewBinding?.videoCallButton?.let {
            val animationRunnable =
                PulseAnimationRunnable(view = it, dialog = this)
            it.post(animationRunnable)
        }
    }

    private fun showTips() {
        LiveRepository.getTipsSettings("tips", 0) { result, auth ->
            if (result && !auth?.tips.isNullOrEmpty()) {
                // Posting defers the text update onto the view's message queue; tips are set only
                // when the lookup succeeds with non-empty text.
                viewBinding?.consumeTipsText?.post {
                    viewBinding?.consumeTipsText?.text = auth?.tips
                }
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).also {
            it.window?.let {
                it.setBackgroundDrawableResource(android.R.color.transparent)
                it.setLayout(
                    DimenUtil.getScreenWidth(it.context),
                    DimenUtil.getScreenHeight(it.context)
                )
            }
            it.setCanceledOnTouchOutside(true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A retained binding is returned as-is, so injection, member lookup and initView run only
        // on the first inflation.
        return if (viewBinding == null) {
            VideosCallBottomDialogBinding.inflate(inflater, container, false).let {
                viewBinding = it
                Router.inject(this)

                // An injected member takes precedence over the one in the arguments
                if (member == null) {
                    member = arguments?.getSerializable(ARGS_MEMBER) as? VideoCardItemBean
                }
                initView()
                it
            }.root
        } else {
            viewBinding?.root
        }
    }

    companion object {
        const val ARGS_MEMBER = "arg_member"

        /**
         * The member is stored serialized under ARGS_MEMBER, while the callback lives only on this
         * instance and is not in the arguments.
         */
        fun newInstance(
            member: VideoCardItemBean,
            callback: ((VideoCardItemBean?) -> Unit)?
        ): VideosCallBottomDialog {
            val bundle = Bundle()
            return VideosCallBottomDialog(callback).also {
                bundle.putSerializable(ARGS_MEMBER, member)
                it.arguments = bundle
            }
        }
    }
}
