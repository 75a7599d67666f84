package com.obdavex.live.api.ui.live

import live.config.LiveConfig
import app.live.presenter.RoomMemberHelper
import app.live.gift.GiftController2
import app.member.analytics.MemberTracker
import com.obdavex.live.api.view.LoveVideoBottomView
import com.daltavia.core.common.bean.live.VideoRoom

/** Handles the actions of the live room's bottom bar, identified by their code. */
class BottomActionHandler(
    private val view: LoveVideoBottomView,
    private val fragment: LiveFragment,
    room: VideoRoom?
) : (Int) -> Unit {

    override fun invoke(action: Int) {
        handleAction(action)
    }

    private fun handleAction(action: Int) {
        // Codes 1 to 5 each map to one bar action. Any other code is ignored.
        when (action) {
            1 -> fragment.showExitDialog()
            2 -> {
                fragment.liveManager?.switchMic { value ->
                    view.switchMic(value)
                }
            }
            3 -> {
                fragment.mAgoraPresenter?.toggleSpeakerphone()
            }
            4 -> {
                // The gift controller is created on first use and kept on the fragment, so later
                // taps reuse it.
                if (fragment.giftController == null) {
                    fragment.giftController = GiftController2(
                        fragment.activity,
                        fragment.videoRoom,
                        fragment.childFragmentManager
                    )
                }
                // A null source is passed as 0.
                fragment.giftController?.onGiftPanelAction(fragment.source ?: 0)
            }
            5 -> {
                // The event name reflects the state before toggling, so videoOn true logs
                // "close_camera". memberId is null without a room or another member.
                MemberTracker.trackSimpleEvent(
                    fragment.name,
                    if (fragment.liveManager?.videoOn == true) "close_camera" else "open_camera",
                    refer = fragment.videoRoom?.let { RoomMemberHelper.findFirstMemberNotSelf(it) }?.id
                )
                fragment.liveManager?.switchVideo { value: Boolean ->
                    LiveConfig.logger.d("LiveFragment", " click :: switchVideo :: result = $value")
                    // Stores the switch result on the fragment after the log line.
                    fragment.setMuteVideoState(value)
                }
            }
        }
    }
}
