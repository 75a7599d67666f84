/*
 * Shows a non-cancelable invite dialog for the injected `member` and ends in exactly one of three
 * ways: accept, reject or a 10-second timeout. Accept first requests the voice-chat and
 * video-match permission modules and then calls LiveRepository.acceptInvite. Reject and timeout
 * call their matching LiveRepository methods directly. Every path shows the loading view, hides it
 * in the repository callback and dismisses. The main-thread `handler` holds the pending timeout,
 * which accept, reject and onDestroy cancel. LiveCommonState.liveActive stays true from onCreate
 * until onDestroy.
 */
package com.obdavex.live.api.ui.invite

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.obdavex.feature.live.api.R
import com.obdavex.feature.live.api.databinding.LiveInviteDialogBinding
import com.obdavex.member.common.sensors.listener.SensorInviteDialogClickListener
import com.garsavo.bean.InviteMember
import com.daltavia.core.common.bean.live.VideoRoom
import com.daltavia.core.uikit.containers.BaseDialogFragment
import app.image.load.ImageLoader
import app.live.repository.LiveRepository
import app.log2.Log2
import app.member.analytics.MemberTracker
import feature.dialog.TextHintDialogs
import app.navigation.NavigationManager
import app.router.Router
import common.ui.SceneManager
import core.permission.PermissionModule
import core.permission.PermissionRequester
import permission.module.CameraMatchPermission
import permission.module.RecordAudioPermission
import live.common.state.LiveCommonState
import live.common.util.LiveAppUtils
import live.config.LiveConfig

class LiveInviteDialog : BaseDialogFragment() {

    /**
     * Invite sender, filled by Router.inject in onViewCreated; a null member or an empty id makes
     * accept, reject and timeout dismiss without any repository call.
     */
    var member: InviteMember? = null

    /**
     * Passed unchanged to every LiveRepository call and to saveRoomExtInfo; it is 0 unless set by
     * the caller.
     */
    var mode: Int = 0

    /**
     * Main-looper handler whose only job is the delayed timeout, so clearing all its callbacks
     * cancels that timeout.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())

    private var mBinding: LiveInviteDialogBinding? = null

    /**
     * Time of the last jumpToLive call that passed the 1-second debounce; starting at 0 lets the
     * first call through.
     */
    private var toWaitingLiveFragmentTime: Long = 0

    private var mContext: Context? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = activity
        // Paired with the reset in onDestroy, so the flag covers the dialog's whole lifetime.
        LiveCommonState.liveActive = true
        LiveConfig.logger.wtf(TAG, "onCreate::isShowing == true")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Keeps an existing binding if the view is created again, so onDestroyView does not force
        // a re-inflate.
        if (mBinding == null) {
            mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.live_invite_dialog, null, false)
        }
        // Treat the invite as timed out when it is not answered within 10 seconds
        handler.postDelayed({
            timeOutInvite()
        }, 10000)
        return mBinding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        LiveCommonState.liveActive = false
        // Drops the pending timeout so timeOutInvite cannot run against a destroyed dialog.
        handler.removeCallbacksAndMessages(null)
        LiveConfig.logger.wtf(TAG, "onDestroy::isShowing == false")
    }

    override fun onStart() {
        super.onStart()
        // The "live" scene is marked active only between onStart and onStop.
        SceneManager.setSceneStatus("live", true)
    }

    override fun onStop() {
        super.onStop()
        SceneManager.removeScene("live")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection must run before initView and initListener, because both read `member`; the
        // click listeners capture member?.id at this point.
        Router.inject(this)
        // Back presses and outside touches cannot close the dialog, so it closes only through
        // accept, reject or timeout.
        isCancelable = false
        initTheme()
        initView()
        initListener()
    }

    private fun initTheme() {
    }

    private fun initListener() {
        // Tracking parameters are fixed when the listener is built; click() runs the reject flow.
        mBinding?.btnReject?.setOnClickListener(object : SensorInviteDialogClickListener(
            title = null,
            ele_content = "reject",
            target_user_id = member?.id,
            type = "video_match_pop",
            source = "home_random"
        ) {
            override fun click(view: View?) {
                rejectInvite()
            }
        })
        mBinding?.btnAccept?.setOnClickListener(object : SensorInviteDialogClickListener(
            title = null,
            ele_content = "accept_video",
            target_user_id = member?.id,
            type = "video_match_pop",
            source = "home_random"
        ) {
            override fun click(view: View?) {
                reqPermission()
            }
        })
    }

    private fun reqPermission() {
        activity?.let {
            // The timeout is not cancelled here, so it can still fire while the system permission
            // prompt is open.
            PermissionModule.requests.requestModules(
                it,
                arrayOf<PermissionRequester>(RecordAudioPermission.VoiceChat, CameraMatchPermission.VideoMatch)
            ) {
                onGranted { permissions ->
                    Log2.info(TAG, "checkLocation :: request permission : permission granted")
                    acceptInvite()
                }

                // On denial the invite dialog stays open and offers a jump to the app settings.
                onDenied { permissions ->
                    Log2.info(TAG, "checkLocation :: request permission : permission denied")
                    showDeniedDialog()

                }
            }
        }
    }

    private fun showDeniedDialog() {
        // buildDialog may return null, and in that case nothing is shown.
        TextHintDialogs.buildDialog {
            setTitle("提示")
            setHint("当前权限被禁用，是否去设置开启权限")
            setPositiveButton("确定") {
                activity?.let {
                    PermissionModule.requests.openSettings(it)
                }
            }
            setNegativeButton("取消") {}
        }?.let { NavigationManager.showDialog(it) }
    }

    private fun acceptInvite() {
        // Cancelled before the request so the timeout cannot start a second repository call while
        // accept is in flight.
        handler.removeCallbacksAndMessages(null)
        if (!TextUtils.isEmpty(member?.id)) {
            mBinding?.loading?.visibility = View.VISIBLE
            mBinding?.loading?.show()
            LiveRepository
                .acceptInvite(mode, 0, member?.id, member?.come_from) { success, room ->
                    hideLoading()
                    // Only a successful result with a room and a non-null room_id reaches
                    // jumpToLive; the dialog is dismissed in every case.
                    if (success && room != null) {
                        var roomId = room.room_id
                        if (roomId != null) {
                            jumpToLive(roomId, room)
                        }
                    }
                    dismiss()
                }
        } else {
            dismiss()
        }

    }

    private fun jumpToLive(roomId: String, room: VideoRoom) {
        //1s防抖处理
        if (System.currentTimeMillis() - toWaitingLiveFragmentTime <= 1000) {
            return
        }
        toWaitingLiveFragmentTime = System.currentTimeMillis()

        // Uses 2 as come_from when the member has none.
        LiveAppUtils.saveRoomExtInfo(mode, member?.come_from ?: 2, 0, 0)
    }

    private fun hideLoading() {
        if (mBinding?.loading != null) {
            // post runs the hide on the view's UI thread, whichever thread the repository callback
            // uses.
            mBinding?.loading?.post {
                mBinding?.loading?.hide()
                mBinding?.loading?.visibility = View.GONE
            }
        }
    }

    private fun rejectInvite() {
        // Same cancellation as in acceptInvite; the callback ignores success and room and always
        // dismisses.
        handler.removeCallbacksAndMessages(null)
        if (!TextUtils.isEmpty(member?.id)) {
            mBinding?.loading?.visibility = View.VISIBLE
            mBinding?.loading?.show()
            LiveRepository.rejectInvite(mode, member?.id) { success, room ->
                hideLoading()
                dismiss()
            }
        } else {
            dismiss()
        }
    }

    private fun timeOutInvite() {
        // Runs from the handler 10 seconds after onCreateView, unless accept, reject or onDestroy
        // cancelled it first.
        if (!TextUtils.isEmpty(member?.id)) {
            mBinding?.loading?.visibility = View.VISIBLE
            mBinding?.loading?.show()
            LiveRepository.timeOutInvite(mode, member?.id) { result, room ->
                hideLoading()
                dismiss()
            }
        } else {
            dismiss()
        }
    }

    private fun initView() {

        sensorsExpose(member?.id)
        mBinding?.ivAvatar?.let {
            ImageLoader.loadUrlInto(
                it,
                member?.avatar,
                R.drawable.msg_icon_avatar_default
            )
        }
        if (mBinding?.tvNickname != null) {
            mBinding?.tvNickname?.setText(member?.nickname)
        }

        // Joins the present parts, each followed by a space. For example, province "P", age 25.0
        // and identity "I" give "P 25 I ". Missing parts are skipped.
        val sb = StringBuilder()
        if (member?.location?.province != null) {
            sb.append(member?.location?.province + " ")
        }
        if (member?.age != null) {
            sb.append(member?.age?.toInt().toString() + " ")
        }
        if (member?.identity != null) {
            sb.append(member?.identity + " ")
        }
        if (mBinding?.tvTips != null) {
            mBinding?.tvTips?.setText(sb.toString())
        }
        setTips(mBinding?.tvUserInfo)
    }


    private fun setTips(view: TextView?) {
        view?.let {
            // A null tips value clears the text instead of leaving the layout default.
            it.text = member?.tips ?: ""
        }
    }

    private fun sensorsExpose(objectID: String?) {
        // Records the popup exposure with fixed placement labels and the member id.
        MemberTracker.trackInvitingPopupExpose(
            "",
            "center",
            "video_match_pop",
            "home_random",
            "pop_in_photo",
            objectID
        )
    }

    companion object {

        const val TAG = "LiveInviteDialog"

    }
}
