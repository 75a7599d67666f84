/*
 * Logs engine and channel events under a tag that the caller sets. It extends Agora's
 * IRtcChannelEventHandler and implements RtcEventListener, and each override writes one log line.
 * All overrides go through Log2.infoPersist with true as the last argument, except the
 * audio-mixing state callback, which uses Log2.debug. RtcEngineFactory.createEngine takes an
 * instance as the listener that its event proxy forwards to.
 */
package app.rtc.engine

import app.log2.Log2
import app.rtc.common.RtcErrorMessage
import io.agora.rtc.IRtcChannelEventHandler
import io.agora.rtc.IRtcEngineEventHandler

open class RtcEventLogger : IRtcChannelEventHandler(), RtcEventListener {

    // 打印日志时使用的 tag
    var tag: String? = null

    override fun onUserOffline(uid: Int, reason: Int) {
        Log2.infoPersist(tag!!, "onUserOffline :: uid = $uid, reason = $reason", true)
    }

    override fun onUserJoined(uid: Int, elapsed: Int) {
        Log2.infoPersist(tag!!, "onUserJoined :: uid = $uid, elapsed = $elapsed", true)
    }

    override fun onRejoinChannelSuccess(channel: String, uid: Int, elapsed: Int) {
        Log2.infoPersist(tag!!, "onRejoinChannelSuccess :: channel = $channel, uid = $uid, elapsed = $elapsed", true)
    }

    override fun onConnectionLost() {
        Log2.infoPersist(tag!!, "onConnectionLost ::   ", true)
    }

    override fun onClientRoleChanged(oldRole: Int, newRole: Int) {
        Log2.infoPersist(tag!!, "onClientRoleChanged :: oldRole = $oldRole, newRole = $newRole", true)
    }

    override fun onFirstLocalVideoFrame(width: Int, height: Int, elapsed: Int) {
        Log2.infoPersist(tag!!, "本地视频第一帧已显示-onFirstLocalVideoFrame ::width = $width,height = $height,elapsed = $elapsed", true)
    }

    override fun onError(err: Int) {
        // Logs the raw code together with the text that RtcErrorMessage.message returns for it.
        Log2.infoPersist(tag!!, "onError :: $err,err msg = ${RtcErrorMessage.message(err)}", true)
    }

    override fun onLeaveChannel(stats: IRtcEngineEventHandler.RtcStats?) {
        // stats is interpolated directly, so a null value is logged as the text null.
        Log2.infoPersist(tag!!, "onLeaveChannel::$stats", true)
    }

    override fun onFirstRemoteVideoDecoded(uid: Int, width: Int, height: Int, elapsed: Int) {
        Log2.infoPersist(tag!!, "收到第一帧远程视频流并解码成功-onFirstRemoteVideoDecoded :: uid = $uid,width = $width,height = $height,elapsed = $elapsed", true)
    }

    override fun onJoinChannelSuccess(channel: String, uid: Int, elapsed: Int) {
        Log2.infoPersist(tag!!, "onJoinChannelSuccess :: uid = $uid,channel = $channel,elapsed = $elapsed", true)
    }

    override fun onAudioMixingStateChanged(state: Int, errorCode: Int) {
        // Uses Log2.debug, so this event is not written through infoPersist like the others.
        Log2.debug(tag!!, "onAudioMixingStateChanged :: state = $state, errorCode = $errorCode")
    }

}
