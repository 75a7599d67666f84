/*
 * Declares callbacks for engine events such as joins, leaves, video and audio state changes,
 * statistics, streaming status and network quality. Every method has an empty default body, so an
 * implementer overrides only the events it needs and the rest do nothing. Many object parameters,
 * such as the stats objects, url, token and data, are nullable and must be checked before use.
 */
package app.rtc.engine

import io.agora.rtc.IRtcEngineEventHandler

interface RtcEventListener2 {

    fun onRtcStats(stats: IRtcEngineEventHandler.RtcStats?) {}

    fun onFirstRemoteVideoFrame(uid: Int, width: Int, height: Int, elapsed: Int) {}

    fun onRemoteVideoStateChanged(uid: Int, state: Int, reason: Int) {}

    fun onWarning(warn: Int) {}

    fun onLocalVideoStateChanged(localVideoState: Int, error: Int) {}

    fun onRemoteVideoStats(stats: IRtcEngineEventHandler.RemoteVideoStats?) {}

    fun onUserOffline(uid: Int, reason: Int) {}

    /**
     * The speakers array itself may be null, and Array<out ...> also accepts arrays of a subtype.
     */
    fun onAudioVolumeIndication(speakers: Array<out IRtcEngineEventHandler.AudioVolumeInfo>?, totalVolume: Int) {}

    fun onUserJoined(uid: Int, elapsed: Int) {}

    fun onRejoinChannelSuccess(channel: String, uid: Int, elapsed: Int) {}

    fun onRequestToken() {}

    fun onClientRoleChanged(oldRole: Int, newRole: Int) {}

    fun onLastmileProbeResult(result: IRtcEngineEventHandler.LastmileProbeResult?) {}

    fun onLastmileQuality(quality: Int) {}

    fun onFirstLocalVideoFrame(width: Int, height: Int, elapsed: Int) {}

    fun onStreamPublished(url: String?, error: Int) {}

    fun onTranscodingUpdated(status: Int, width: Int, height: Int, bitrate: Int, elapsed: Int) {}

    fun onError(err: Int) {}

    fun onLeaveChannel(stats: IRtcEngineEventHandler.RtcStats?) {}

    fun onVideoSizeChanged(uid: Int, width: Int, height: Int, rotation: Int) {}

    fun onStreamInjectedStatus(url: String?, uid: Int, status: Int) {}

    fun onFirstRemoteVideoDecoded(uid: Int, width: Int, height: Int, elapsed: Int) {}

    fun onJoinChannelSuccess(channel: String, uid: Int, elapsed: Int) {}

    fun onTokenPrivilegeWillExpire(token: String?) {}

    fun onLocalVideoStats(stats: IRtcEngineEventHandler.LocalVideoStats?) {}

    fun onRemoteAudioStats(stats: IRtcEngineEventHandler.RemoteAudioStats?) {}

    /**
     * delay and lost arrive as Short, so widen them before any arithmetic that could exceed the
     * Short range.
     */
    fun onAudioQuality(uid: Int, quality: Int, delay: Short, lost: Short) {}

    fun onAudioMixingStateChanged(state: Int, errorCode: Int) {}

    /**
     * data may be null, so check it before reading the message bytes.
     */
    fun onStreamMessage(uid: Int, streamId: Int, data: ByteArray?) {}

    fun onNetworkTypeChanged(type: Int) {}

    fun onAudioEffectFinished(soundId: Int) {}

    fun onVideoRenderedFrame(index: Int, elapsedTime: Int, rendCount: Int, noRendCount: Int, jank: Int) {}

    fun onRemoteAudioStateChanged(uid: Int, state: Int, reason: Int, elapsed: Int) {}

    fun onRtmpStreamingStateChanged(url: String?, state: Int, errCode: Int) {}

    fun onNetworkQuality(txQuality: Int, rxQuality: Int) {}

    fun onConnectionLost() {}
}
