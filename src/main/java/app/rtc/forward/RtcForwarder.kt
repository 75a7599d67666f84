/*
 * Fans out Agora RTC engine events to any number of registered RtcEventListener2 instances.
 * RtcForwarder extends RtcEventLogger and overrides its callbacks, and each override loops over
 * the shared listener list in insertion order and calls the matching listener method. Most events
 * pass their arguments through unchanged. A few are reshaped: publish state is renamed, remote
 * video state loses its elapsed time, and network quality is filtered to the local user. Listeners
 * are added with addListener and removed one at a time or all at once, and the list has no
 * synchronization.
 */
package app.rtc.forward

import app.rtc.engine.RtcEventListener2
import app.rtc.engine.RtcEventLogger
import io.agora.rtc.IRtcEngineEventHandler

class RtcForwarder : RtcEventLogger() {
    /**
     * Ordered list that allows duplicates, so a listener added twice receives each event twice.
     */
    private val listeners = ArrayList<RtcEventListener2?>()

    /**
     * Appends without a duplicate check, so the order of adding sets the order of dispatch.
     */
    fun addListener(listener: RtcEventListener2?) {
        listeners.add(listener)
    }

    /**
     * Removes only the first occurrence, so a listener added twice stays registered once; a
     * listener that was never added is ignored.
     */
    fun removeListener(listener: RtcEventListener2?) {
        if (listeners.contains(listener)) {
            listeners.remove(listener)
        }
    }

    fun clearListeners() {
        listeners.clear()
    }

    override fun onNetworkTypeChanged(type: Int) {
        // Each dispatch walks the ArrayList with its iterator, so a listener must not add or
        // remove listeners from inside a callback, or the loop throws
        // ConcurrentModificationException.
        for (l in listeners) l!!.onNetworkTypeChanged(type)
    }

    override fun onFirstLocalVideoFrame(
        width: Int,
        height: Int,
        elapsed: Int
    ) {
        for (l in listeners) l!!.onFirstLocalVideoFrame(width, height, elapsed)
    }

    override fun onAudioEffectFinished(soundId: Int) {
        for (l in listeners) l!!.onAudioEffectFinished(soundId)
    }

    override fun onPublishStreamState(
        url: String?,
        state: Int
    ) {
        // The engine's onPublishStreamState is delivered to listeners as onStreamPublished, with
        // the same url and state.
        for (l in listeners) l!!.onStreamPublished(url, state)
    }

    override fun onVideoRenderedFrame(
        index: Int,
        elapsedTime: Int,
        rendCount: Int,
        noRendCount: Int,
        jank: Int
    ) {
        for (l in listeners) l!!.onVideoRenderedFrame(index, elapsedTime, rendCount, noRendCount, jank)
    }

    override fun onStreamMessage(
        uid: Int,
        streamId: Int,
        data: ByteArray?
    ) {
        // The data array is passed as received, possibly null, and every listener gets the same
        // array instance.
        for (l in listeners) l!!.onStreamMessage(uid, streamId, data)
    }

    override fun onFirstRemoteVideoDecoded(
        uid: Int,
        width: Int,
        height: Int,
        elapsed: Int
    ) {
        for (l in listeners) l!!.onFirstRemoteVideoDecoded(uid, width, height, elapsed)
    }

    override fun onRequestToken() {
        for (l in listeners) l!!.onRequestToken()
    }

    override fun onJoinChannelSuccess(channel: String, uid: Int, elapsed: Int) {
        for (l in listeners) l!!.onJoinChannelSuccess(channel, uid, elapsed)
    }

    override fun onFirstRemoteVideoFrame(
        uid: Int,
        width: Int,
        height: Int,
        elapsed: Int
    ) {
        for (l in listeners) l!!.onFirstRemoteVideoFrame(uid, width, height, elapsed)
    }

    override fun onRemoteVideoStateChanged(uid: Int, state: Int, reason: Int, elapsed: Int) {
        // The elapsed argument is dropped here, unlike onRemoteAudioStateChanged, which passes all
        // four values on.
        for (l in listeners) l!!.onRemoteVideoStateChanged(uid, state, reason)
    }

    override fun onError(err: Int) {
        for (l in listeners) l!!.onError(err)
    }

    override fun onLocalVideoStateChanged(localVideoState: Int, error: Int) {
        for (l in listeners) l!!.onLocalVideoStateChanged(localVideoState, error)
    }

    override fun onLocalVideoStats(stats: IRtcEngineEventHandler.LocalVideoStats?) {
        // Stats objects are forwarded as received, so listeners must cope with null.
        for (l in listeners) l!!.onLocalVideoStats(stats)
    }

    override fun onAudioVolumeIndication(speakers: Array<out IRtcEngineEventHandler.AudioVolumeInfo>?, totalVolume: Int) {
        for (l in listeners) l!!.onAudioVolumeIndication(speakers, totalVolume)
    }

    override fun onRemoteAudioStateChanged(uid: Int, state: Int, reason: Int, elapsed: Int) {
        for (l in listeners) l!!.onRemoteAudioStateChanged(uid, state, reason, elapsed)
    }

    override fun onRemoteVideoStats(stats: IRtcEngineEventHandler.RemoteVideoStats?) {
        for (l in listeners) l!!.onRemoteVideoStats(stats)
    }

    override fun onUserOffline(
        uid: Int,
        reason: Int
    ) {
        for (l in listeners) l!!.onUserOffline(uid, reason)
    }

    override fun onRemoteAudioStats(stats: IRtcEngineEventHandler.RemoteAudioStats?) {
        for (l in listeners) l!!.onRemoteAudioStats(stats)
    }

    override fun onLastmileProbeResult(result: IRtcEngineEventHandler.LastmileProbeResult?) {
        for (l in listeners) l!!.onLastmileProbeResult(result)
    }

    override fun onRtmpStreamingStateChanged(url: String?, state: Int, errCode: Int) {
        for (l in listeners) l!!.onRtmpStreamingStateChanged(url, state, errCode)
    }

    override fun onRejoinChannelSuccess(
        channel: String,
        uid: Int,
        elapsed: Int
    ) {
        for (l in listeners) l!!.onRejoinChannelSuccess(channel, uid, elapsed)
    }

    override fun onAudioQuality(uid: Int, quality: Int, delay: Short, lost: Short) {
        for (l in listeners) l!!.onAudioQuality(uid, quality, delay, lost)
    }

    override fun onAudioMixingStateChanged(state: Int, errorCode: Int) {
        for (l in listeners) l!!.onAudioMixingStateChanged(state, errorCode)
    }

    override fun onNetworkQuality(
        uid: Int,
        txQuality: Int,
        rxQuality: Int
    ) {
        // The listener callback carries no uid, so only the local user's report (uid 0) is passed on.
        if (uid != 0) return
        // For example, a report with uid 0 and qualities 1 and 2 reaches listeners as
        // onNetworkQuality(1, 2), while a report for uid 1234 never reaches them.
        for (l in listeners) l!!.onNetworkQuality(txQuality, rxQuality)
    }

    override fun onConnectionLost() {
        for (l in listeners) l!!.onConnectionLost()
    }

    override fun onClientRoleChanged(oldRole: Int, newRole: Int) {
        for (l in listeners) l!!.onClientRoleChanged(oldRole, newRole)
    }

    override fun onRtcStats(
        stats: IRtcEngineEventHandler.RtcStats?
    ) {
        for (l in listeners) l!!.onRtcStats(stats)
    }

    override fun onLeaveChannel(stats: IRtcEngineEventHandler.RtcStats?) {
        // The listener list is not cleared on leave, so listeners that stay registered also
        // receive events from a later join.
        for (l in listeners) l!!.onLeaveChannel(stats)
    }
}
