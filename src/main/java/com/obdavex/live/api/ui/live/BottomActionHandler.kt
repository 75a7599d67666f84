/*
 * Turns bottom-bar click codes into actions on the LiveFragment: leaving the room, the mic, the
 * speaker, gifts and the camera. The handler is passed around as an (Int) -> Unit callback. Its
 * state lives in the fragment's liveManager, mAgoraPresenter and giftController, and their
 * null-safe calls skip an action when the manager is missing.
 */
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
        // Each CLICK_TYPE code maps to one bar action. Any other code is ignored.
        when (action) {
            LoveVideoBottomView.CLICK_TYPE_HANGE_UP -> fragment.showExitDialog()
            LoveVideoBottomView.CLICK_TYPE_SWITCH_MIC -> {
                // The mic result is passed back to the bar view so it can show the new state.
                fragment.liveManager?.switchMic { value ->
                    view.switchMic(value)
                }
            }
            LoveVideoBottomView.CLICK_TYPE_SWITCH_OUT_SOUND -> {
                fragment.mAgoraPresenter?.toggleSpeakerphone()
            }
            LoveVideoBottomView.CLICK_TYPE_SEND_GIFT -> {
                // The gift controller is created on the first gift click and stored on the
                // fragment, so later clicks reuse it.
                if (fragment.giftController == null) {
                    fragment.giftController = GiftController2(
                        fragment.activity,
                        fragment.videoRoom,
                        fragment.childFragmentManager
                    )
                }
                // A null source is sent as 0.
                fragment.giftController?.onGiftPanelAction(fragment.source ?: 0)
            }
            LoveVideoBottomView.CLICK_TYPE_SWITCH_VIDEO -> {
                // The event name reflects the state before the switch: with videoOn true it is
                // "close_camera", otherwise "open_camera". The refer value is the first member
                // other than the user, or null when there is no room.
                MemberTracker.trackSimpleEvent(
                    fragment.name,
                    if (fragment.liveManager?.videoOn == true) "close_camera" else "open_camera",
                    refer = fragment.videoRoom?.let { RoomMemberHelper.findFirstMemberNotSelf(it) }?.id
                )
                fragment.liveManager?.switchVideo { value: Boolean ->
                    LiveConfig.logger.d("LiveFragment", " click :: switchVideo :: result = $value")
                    fragment.setMuteVideoState(value)
                }
            }
        }
    }
}
