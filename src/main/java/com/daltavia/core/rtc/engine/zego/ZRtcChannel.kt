package com.daltavia.core.rtc.engine.zego

import im.zego.zegoexpress.ZegoExpressEngine
import im.zego.zegoexpress.constants.ZegoRemoteDeviceState
import im.zego.zegoexpress.entity.ZegoRoomConfig
import im.zego.zegoexpress.entity.ZegoUser
import io.agora.rtc.IRtcEngineEventHandler
import io.agora.rtc.RtcChannel
import io.agora.rtc.models.ChannelMediaOptions

/**
 * A channel besides the main one, entered as a second Zego room. ZRTCEngineAdapter's event
 * handler passes the room's events in through the do* calls, which report them to the channel's
 * handler. A destroyed channel is no longer initialized and gets no events.
 */
class ZRtcChannel(private val engine: ZegoExpressEngine?, private val channelId: String) : RtcChannel(channelId) {

    var isInitialized = true
        private set

    private var uid = 0

    override fun joinChannel(token: String?, optionalInfo: String?, optionalUid: Int, options: ChannelMediaOptions?): Int {
        uid = optionalUid
        val config = ZegoRoomConfig()
        config.token = token ?: ""
        engine?.loginRoom(channelId, ZegoUser(optionalUid.toString()), config)
        return 0
    }

    override fun leaveChannel(): Int {
        engine?.logoutRoom(channelId)
        return 0
    }

    override fun destroy(): Int {
        isInitialized = false
        return super.destroy()
    }

    fun doJoinChannelSuccessCallback() {
        handler?.onJoinChannelSuccess(this, uid, 0)
    }

    fun doRejoinChannelSuccessCallback() {
        handler?.onRejoinChannelSuccess(this, uid, 0)
    }

    fun doLeaveChannelCallback(stats: IRtcEngineEventHandler.RtcStats?) {
        handler?.onLeaveChannel(this, stats ?: IRtcEngineEventHandler.RtcStats())
    }

    fun doDisconnected() {
        handler?.onConnectionLost(this)
    }

    fun doRequestTokenCallback() {
        handler?.onRequestToken(this)
    }

    fun doStreamAdd(streamID: String?, uid: Int) {
        handler?.onUserJoined(this, uid, 0)
    }

    fun doStreamDelete(streamID: String?, uid: Int) {
        handler?.onUserOffline(this, uid, 0)
    }

    /** The remote camera turning on or off is a remote video state of 2 (decoding) or 0 (stopped). */
    fun doRemoteCameraStateUpdate(streamID: String?, uid: Int, state: ZegoRemoteDeviceState?) {
        handler?.onRemoteVideoStateChanged(this, uid, if (state == ZegoRemoteDeviceState.OPEN) 2 else 0, 0, 0)
    }
}
