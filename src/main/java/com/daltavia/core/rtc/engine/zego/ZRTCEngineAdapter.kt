/*
 * Implements the RtcEngineStub API, whose parameters and callbacks use Agora types, on top of one
 * ZegoExpressEngine. Calls become room login, stream publishing and playing, mixer tasks, and
 * media player and audio effect player calls, and Zego callbacks come back as RtcEventListener
 * events. Every stream ID is built from a channel ID and a user ID, and the callbacks parse it
 * back to send events either to the main listener or to a ZRtcChannel sub-channel. Shared state
 * tracks the joined main channel, the streams and canvases per room, and the CDN and mix output
 * URLs. onRoomStreamUpdate and onPublisherStateUpdate feed that state and re-run the mix.
 */
package com.daltavia.core.rtc.engine.zego

import android.app.Application
import android.content.Context
import android.graphics.Rect
import android.text.TextUtils
import android.util.Log
import android.view.TextureView
import app.core.common.utils.AppContext
import app.rtc.engine.RtcEngineStub
import app.rtc.engine.RtcEventListener
import app.rtc.model.ClientRole
import im.zego.zegoexpress.ZegoAudioEffectPlayer
import im.zego.zegoexpress.ZegoExpressEngine
import im.zego.zegoexpress.ZegoMediaPlayer
import im.zego.zegoexpress.callback.IZegoCustomVideoCaptureHandler
import im.zego.zegoexpress.callback.IZegoEventHandler
import im.zego.zegoexpress.callback.IZegoMediaPlayerEventHandler
import im.zego.zegoexpress.callback.IZegoMediaPlayerSeekToCallback
import im.zego.zegoexpress.callback.IZegoMixerStartCallback
import im.zego.zegoexpress.callback.IZegoMixerStopCallback
import im.zego.zegoexpress.callback.IZegoPublisherUpdateCdnUrlCallback
import im.zego.zegoexpress.constants.ZegoAudioChannel
import im.zego.zegoexpress.constants.ZegoAudioCodecID
import im.zego.zegoexpress.constants.ZegoAudioRoute
import im.zego.zegoexpress.constants.ZegoDataRecordType
import im.zego.zegoexpress.constants.ZegoMediaPlayerState
import im.zego.zegoexpress.constants.ZegoMixerInputContentType
import im.zego.zegoexpress.constants.ZegoPublishChannel
import im.zego.zegoexpress.constants.ZegoPublisherState
import im.zego.zegoexpress.constants.ZegoRemoteDeviceState
import im.zego.zegoexpress.constants.ZegoReverbPreset
import im.zego.zegoexpress.constants.ZegoRoomMode
import im.zego.zegoexpress.constants.ZegoRoomState
import im.zego.zegoexpress.constants.ZegoScenario
import im.zego.zegoexpress.constants.ZegoStreamQualityLevel
import im.zego.zegoexpress.constants.ZegoTrafficControlProperty
import im.zego.zegoexpress.constants.ZegoUpdateType
import im.zego.zegoexpress.constants.ZegoVideoBufferType
import im.zego.zegoexpress.constants.ZegoVideoMirrorMode
import im.zego.zegoexpress.constants.ZegoViewMode
import im.zego.zegoexpress.entity.ZegoAudioConfig
import im.zego.zegoexpress.entity.ZegoAudioEffectPlayConfig
import im.zego.zegoexpress.entity.ZegoCanvas
import im.zego.zegoexpress.entity.ZegoCustomVideoCaptureConfig
import im.zego.zegoexpress.entity.ZegoDataRecordConfig
import im.zego.zegoexpress.entity.ZegoEngineConfig
import im.zego.zegoexpress.entity.ZegoLogConfig
import im.zego.zegoexpress.entity.ZegoMixerInput
import im.zego.zegoexpress.entity.ZegoMixerOutput
import im.zego.zegoexpress.entity.ZegoMixerTask
import im.zego.zegoexpress.entity.ZegoPlayStreamQuality
import im.zego.zegoexpress.entity.ZegoPlayerConfig
import im.zego.zegoexpress.entity.ZegoPublisherConfig
import im.zego.zegoexpress.entity.ZegoRoomConfig
import im.zego.zegoexpress.entity.ZegoSoundLevelInfo
import im.zego.zegoexpress.entity.ZegoStream
import im.zego.zegoexpress.entity.ZegoUser
import im.zego.zegoexpress.entity.ZegoVideoConfig
import im.zego.zegoexpress.entity.ZegoWatermark
import io.agora.rtc.Constants
import io.agora.rtc.IAudioEffectManager
import io.agora.rtc.IAudioFrameObserver
import io.agora.rtc.IMetadataObserver
import io.agora.rtc.IRtcEngineEventHandler
import io.agora.rtc.IRtcEngineEventHandler.AudioVolumeInfo
import io.agora.rtc.RtcChannel
import io.agora.rtc.internal.LastmileProbeConfig
import io.agora.rtc.live.LiveInjectStreamConfig
import io.agora.rtc.live.LiveTranscoding
import io.agora.rtc.mediaio.IVideoSink
import io.agora.rtc.mediaio.IVideoSource
import io.agora.rtc.models.UserInfo
import io.agora.rtc.video.AgoraImage
import io.agora.rtc.video.AgoraVideoFrame
import io.agora.rtc.video.BeautyOptions
import io.agora.rtc.video.CameraCapturerConfiguration
import io.agora.rtc.video.ChannelMediaRelayConfiguration
import io.agora.rtc.video.VideoCanvas
import io.agora.rtc.video.VideoEncoderConfiguration
import io.agora.rtc.video.WatermarkOptions
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.Collections
import kotlin.math.log10
import org.json.JSONObject

/**
 * Constructor arguments go straight to the init block, which builds the engine, so construction
 * either finishes with the engine created or throws a RuntimeException. The companion's create
 * keeps a single instance and destroy tears it down through uninit.
 */
class ZRTCEngineAdapter(
    appId: String,
    appSign: String?,
    isTestEnv: Boolean,
    scenario: ZegoScenario?,
    application: Application?,
    baseAgoraHandlerInterface: RtcEventListener?
) : RtcEngineStub() {
    //  Common Params
    private var channelId: String? = null
    /**
     * Local uid in the main channel, and 0 when not joined. mixStream compares users against it to
     * find the own stream, and returnSpeakers reports it as uid 0.
     */
    private var userId: Int = 0
    /**
     * Layout last passed to setLiveTranscoding. mixStream dereferences it with !!, and
     * addPublishStreamUrl refuses mix URLs while it is null. resetZegoParams sets it back to null.
     */
    private var transcoding: LiveTranscoding? = null
    /**
     * Created lazily by creatZegoMediaPlayer on the first audio mixing call, and destroyed only in
     * uninit.
     */
    private var zegoMediaPlayer: ZegoMediaPlayer? = null
    /**
     * Created on the first playEffect and destroyed in uninit.
     */
    private var zegoAudioEffectPlayer: ZegoAudioEffectPlayer? = null

    /**
     * Role that startOrStopPublishStreamByRole applies at join time. setClientRole may change it
     * before joining, and uninit resets it to AUDIENCE.
     */
    private var currentRole: Int = ClientRole.AUDIENCE.value
    /**
     * These three flags let disableAudio and enableAudio sit above the finer switches.
     * enableLocalAudio and muteAllRemoteAudioStreams always record their choice, but they reach
     * the engine only while enableAudio is true, and enableAudio then reapplies what was recorded.
     */
    private var enableAudioCaptureDevice = true
    private var muteAllPlayStreamAudio: Boolean = false
    private var enableAudio = true

    /**
     * Public handle to the engine, null after uninit. Calls here go through ?. and do nothing once
     * it is null.
     */
    var ZRtcEngine: ZegoExpressEngine? = null

    // Status
    private var currentPublishState: ZegoPublisherState = ZegoPublisherState.NO_PUBLISH
    private val currentPlayStream = ArrayList<String>()

    private val canvasHashMap = HashMap<Int, ZegoCanvas>() // 针对该用户设置索引集

    /**
     * A URL is added only after addPublishCdnUrl reports success, and removed only after
     * removePublishCdnUrl succeeds. addPublishStreamUrl and removePublishStreamUrl use it to spot
     * duplicates and to choose the removal path.
     */
    private val sourceStreamUrls = ArrayList<String>() // 原流推流地址
    /**
     * Current mix output URLs. They change only in the mixer start and stop result callbacks or in
     * the empty-input shortcut of mixStream, so while a request is in flight the list still shows
     * the previous outputs. A non-empty list is what makes updateMixStreamIfNeed re-run the mix.
     */
    private val transcodingStreamUrls = ArrayList<String>() // 混流推流地址

    /**
     * Filled by onRoomStreamUpdate for every room, the main one included. mixStream reads the main
     * channel's entry to decide which remote users exist, and isContainPlayStream searches all
     * entries.
     */
    private val currentPlayStreamMap = HashMap<String, ArrayList<String>>() // key:channelId ,value: playStream
    /**
     * Filled by setupRemoteVideo. onRoomStreamUpdate looks up the canvas by uid here when a stream
     * appears, so a view may be set before or after its stream arrives.
     */
    private val channelCanvasHashMaps = HashMap<String, HashMap<Int, ZegoCanvas>>() // key:channelId ,value: hashMap<Int, ZegoCanvas>

    /**
     * Sub-channels made by createRtcChannel, keyed by channel ID. joinChannel does not add the
     * main channel here, so a null lookup in the event handler sends the event to the main
     * listener.
     */
    private val rtcChannels: MutableMap<String, ZRtcChannel> = HashMap()
    /**
     * Written by DaltaviaMediaPlayerEventHandler and reset by resetZegoParams. The audio mixing
     * methods read it to decide whether to stop the player before loading a new file.
     */
    private var currentPlayerState: ZegoMediaPlayerState = ZegoMediaPlayerState.NO_PLAY

    /**
     * Users from the last mix that had users or no background image. The clearing branch of
     * mixStream re-adds them as muted audio inputs.
     */
    private var lastTranscodingUserList = mutableListOf<LiveTranscoding.TranscodingUser>()
    /**
     * Created in init and passed to createEngine. setAudioMixingPosition also uses it as the seek
     * callback.
     */
    private var zrtcEventHandler: ZRTCEventHandler? = null

    /**
     * Receives every translated event. It is set from the constructor argument in init and cleared
     * in uninit.
     */
    var baseAgoraHandlerInterface: RtcEventListener? = null

    /**
     * Asks the mixer to output to the current outputs plus url. url joins transcodingStreamUrls
     * only when the mixer, or the empty-input shortcut, reports success.
     */
    private fun addMixStreamTarget(url: String) {
        val newMixStreamList = ArrayList(transcodingStreamUrls)
        newMixStreamList.add(url)
        mixStream(newMixStreamList, url, true)
    }

    /**
     * Relays the local main-channel stream to a CDN URL. A non-zero result sends state 151 to the
     * listener and the URL is not recorded. A 0 result sends state 0 and the URL goes into
     * sourceStreamUrls.
     */
    private fun addPublishTarget(url: String) {
        ZRtcEngine?.addPublishCdnUrl(getStreamID(channelId, userId), url, object : IZegoPublisherUpdateCdnUrlCallback {
            override fun onPublisherUpdateCdnUrlResult(errorCode: Int) {
                if (errorCode != 0) {
                    baseAgoraHandlerInterface!!.onPublishStreamState(url, 151) // 推流失败
                } else {
                    baseAgoraHandlerInterface!!.onPublishStreamState(url, 0) // 推流成功
                    sourceStreamUrls.add(url)
                }
            }
        })
    }

    /**
     * Creates the player once and attaches a new DaltaviaMediaPlayerEventHandler, so
     * currentPlayerState follows the player. If the engine is null, the player stays null.
     */
    private fun creatZegoMediaPlayer() {
        if (zegoMediaPlayer == null) {
            zegoMediaPlayer = ZRtcEngine?.createMediaPlayer()
            zegoMediaPlayer?.let {
                it.setEventHandler(DaltaviaMediaPlayerEventHandler())
            }
        }
    }

    /**
     * "room1_DaltaVia_42" splits into ["room1", "42"] and gives "room1". Any other part count,
     * such as a channel ID that itself contains SPLIT, gives an empty string, and createRtcChannel
     * never stores a channel under that key.
     */
    private fun getChannelIdByStreamId(streamId: String): String {
        val parts = streamId.split(SPLIT)
        if (parts.size == 2) {
            return parts[0]
        }
        return ""
    }

    /**
     * Returns -1 when the ID lacks exactly one SPLIT or its second part is not an integer, as in
     * "room1_DaltaVia_abc". The parse error is swallowed, so callers get uid -1 instead of an
     * exception.
     */
    private fun getUserIdByStreamId(streamId: String): Int {
        var uid = -1
        try {
            val parts = streamId.split(SPLIT)
            if (parts.size == 2) {
                uid = parts[1].toInt()
            }
        } catch (e: Exception) {
        }
        return uid
    }

    /**
     * Linear search over every room's announced streams. setupRemoteVideo uses it to start
     * playback at once when the stream already exists in any room.
     */
    private fun isContainPlayStream(streamId: String): Boolean {
        currentPlayStreamMap.values.forEach { streamIdList ->
            streamIdList.forEach { id ->
                if (streamId == id) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Builds one complete mixer task from transcoding and sends it. The task ID is always the
     * local stream ID, so stopMixStream addresses the same task. targetMixStream is the full
     * output list wanted after this call, and updateUrl is the one URL being added or removed; a
     * null updateUrl is a plain refresh that reports nothing. isAdd picks which callback gets
     * reported.
     */
    private fun mixStream(targetMixStream: ArrayList<String>, updateUrl: String?, isAdd: Boolean) {
        val mixerTask = ZegoMixerTask(getStreamID(channelId, userId))

        val zegoMixerAudioConfig = mixerTask.audioConfig
        val liveTranscoding = transcoding!!

        // Audio and video output settings are copied one to one from LiveTranscoding, and
        // getZegoAudioChannel converts the channel count.
        zegoMixerAudioConfig.bitrate = liveTranscoding.audioBitrate
        zegoMixerAudioConfig.channel = ZegoAudioChannel.getZegoAudioChannel(liveTranscoding.audioChannels)

        val zegoMixerVideoConfig = mixerTask.videoConfig
        zegoMixerVideoConfig.bitrate = liveTranscoding.videoBitrate
        zegoMixerVideoConfig.fps = liveTranscoding.videoFramerate
        zegoMixerVideoConfig.width = liveTranscoding.width
        zegoMixerVideoConfig.height = liveTranscoding.height

        liveTranscoding.watermark?.let {
            if (it.width != 0 && it.height != 0) { // 宽度和高度都为0的时候表示不需要水印
                val url = liveTranscoding.watermark.url
                val x = liveTranscoding.watermark.x
                val y = liveTranscoding.watermark.y
                // ZegoWatermark takes a Rect of edges, so these hold the right and bottom edges,
                // not sizes: x 20 with width 100 gives a right edge of 120.
                val width = liveTranscoding.watermark.x + liveTranscoding.watermark.width
                val height = liveTranscoding.watermark.y + liveTranscoding.watermark.height
                val rect = Rect(x, y, width, height)
                mixerTask.watermark = ZegoWatermark(url, rect)
            }
        }

        // The colour arrives as 0xRRGGBB and is sent as 0xRRGGBB00; see convertRGB2RGBA.
        mixerTask.backgroundColor = convertRGB2RGBA(liveTranscoding.backgroundColor)
        mixerTask.backgroundImageURL = liveTranscoding.backgroundImage.url

        val users = liveTranscoding.users

        // Sorts in place by ascending zOrder, so lower layers enter inputList first. This also
        // reorders the list held inside transcoding.
        Collections.sort(users) { user1, user2 -> user1.zOrder - user2.zOrder }
        // The normal branch runs when there are users, or when there are no users and no
        // background image. Only an empty user list with a background image set falls through to
        // the clearing branch.
        if (!users.isNullOrEmpty() || TextUtils.isEmpty(liveTranscoding.backgroundImage.url)) {
            // Keeps the same list object as transcoding.users, not a copy.
            lastTranscodingUserList = users

            for (user in users) {
                val isMyself = user.uid == userId
                val streamID = getStreamID(channelId, user.uid)

                // The own stream is mixed only while publishing; onPublisherStateUpdate re-sends
                // the mix once publishing starts. Remote streams are mixed only if listed as
                // played in the main channel's entry of currentPlayStreamMap.
                if (isMyself) {
                    if (currentPublishState != ZegoPublisherState.PUBLISHING) {
                        continue
                    }
                } else if (currentPlayStreamMap[channelId]?.contains(streamID) != true) {
                    continue
                }
                val rect: Rect
                val type: ZegoMixerInputContentType
                // A user with width or height of 1 or less, or one whose rectangle lies entirely
                // outside the output canvas, is mixed as audio only with an empty Rect. On a
                // 720x1280 output, a user at x 720 is outside (x >= width) and becomes audio. A
                // user at 0,0 sized 360x640 becomes a video input at Rect(0, 0, 360, 640).
                if (user.width <= 1 || user.height <= 1 || isOutOfScreen(liveTranscoding.width, liveTranscoding.height, user.x, user.y, user.width, user.height)) {
                    rect = Rect()
                    type = ZegoMixerInputContentType.AUDIO
                } else {
                    rect = Rect(user.x, user.y, user.x + user.width, user.y + user.height)
                    type = ZegoMixerInputContentType.VIDEO
                }
                val zegoMixerInput = ZegoMixerInput(getStreamID(channelId, user.uid), type, rect)
                zegoMixerInput.soundLevelID = user.uid
                mixerTask.inputList.add(zegoMixerInput)
            }
        } else { // 当users为空且有背景图时，是清理画面操作
            for (user in lastTranscodingUserList) {
                val zegoMixerInput = ZegoMixerInput(getStreamID(channelId, user.uid), ZegoMixerInputContentType.AUDIO, Rect())
                zegoMixerInput.volume = 0 // 需要把痕迹的流静音
                zegoMixerInput.soundLevelID = user.uid
                mixerTask.inputList.add(zegoMixerInput)
            }
        }

        if (mixerTask.inputList.isEmpty() && !updateUrl.isNullOrEmpty()) { // inputList为空时不发起混流，直接回调结果
            if (isAdd) {
                transcodingStreamUrls.add(updateUrl)
                baseAgoraHandlerInterface!!.onPublishStreamState(updateUrl, 0)
            } else {
                baseAgoraHandlerInterface!!.onStreamUnpublished(updateUrl)
                transcodingStreamUrls.remove(updateUrl)
            }
            // In this case no mixer request is made, and only the local URL list and the listener
            // are updated.
            return
        }

        // Every URL in targetMixStream becomes an output, not only updateUrl, because each call
        // sends the whole task.
        for (url in targetMixStream) {
            mixerTask.outputList.add(ZegoMixerOutput(url))
        }

        ZRtcEngine?.startMixerTask(mixerTask, object : IZegoMixerStartCallback {
            override fun onMixerStartResult(errorCode: Int, `object`: JSONObject?) {
                // Refresh calls, whose updateUrl is null or empty, ignore the result.
                if (updateUrl.isNullOrEmpty()) {
                    return
                }
                if (errorCode == 0) {
                    if (isAdd) {
                        baseAgoraHandlerInterface!!.onPublishStreamState(updateUrl, 0)
                        transcodingStreamUrls.add(updateUrl)
                    } else {
                        baseAgoraHandlerInterface!!.onStreamUnpublished(updateUrl)
                        transcodingStreamUrls.remove(updateUrl)
                    }
                } else {
                    // When an add fails, the listener gets state 154 and the URL stays out of
                    // transcodingStreamUrls. When a removal fails, onStreamUnpublished is still
                    // reported but the URL stays in the list.
                    if (isAdd) {
                        baseAgoraHandlerInterface!!.onPublishStreamState(updateUrl, 154)
                    } else {
                        baseAgoraHandlerInterface!!.onStreamUnpublished(updateUrl)
                    }
                }
            }
        })
    }

    /**
     * Destroys each initialized sub-channel and empties the map. Only uninit calls it.
     */
    private fun releaseRtcChannel() {
        for (rtcChannel in rtcChannels.values) {
            if (rtcChannel.isInitialized) {
                rtcChannel.destroy()
            }
        }
        rtcChannels.clear()
    }

    /**
     * If url is the only output, the whole mixer task stops; otherwise the mix is re-sent without
     * it. With outputs [a, b], removing a sends [b]. With outputs [a], removing a stops the task,
     * and stopMixStream drops a on success.
     */
    private fun removeMixStreamTarget(url: String) {
        val newMixStreamList = ArrayList(transcodingStreamUrls)
        newMixStreamList.remove(url)
        if (newMixStreamList.isEmpty()) { // 没有其他混流目标时直接停止混流
            stopMixStream(url)
        } else {
            mixStream(newMixStreamList, url, false)
        }
    }

    /**
     * Success reports onStreamUnpublished and forgets the URL. A failed removal reports nothing
     * and keeps the URL in sourceStreamUrls.
     */
    private fun removePublishTarget(url: String) {
        ZRtcEngine?.removePublishCdnUrl(getStreamID(channelId, userId), url, object : IZegoPublisherUpdateCdnUrlCallback {
            override fun onPublisherUpdateCdnUrlResult(errorCode: Int) {
                if (errorCode == 0) {
                    baseAgoraHandlerInterface!!.onStreamUnpublished(url)
                    sourceStreamUrls.remove(url)
                }
            }
        })
    }

    /**
     * Clears all main-channel state. stopMixStream runs first, and the map entries are removed
     * before channelId is nulled, because both rely on the current channelId: one for the mixer
     * task ID, the other for the map keys. Called with a null URL, the stop reports nothing.
     */
    private fun resetZegoParams() {
        stopMixStream(null)
        with(channelId) {
            if (!this.isNullOrEmpty()) {
                currentPlayStreamMap.remove(this)
                channelCanvasHashMaps.remove(this)
            }
        }

        channelId = null
        userId = 0
        transcoding = null
        currentPlayerState = ZegoMediaPlayerState.NO_PLAY
        currentPublishState = ZegoPublisherState.NO_PUBLISH

        currentPlayStream.clear()
        canvasHashMap.clear()
        sourceStreamUrls.clear()
        transcodingStreamUrls.clear()
        lastTranscodingUserList.clear()
    }

    /**
     * canvas is null when no view has been set for the uid yet. setupRemoteVideo calls this again
     * with the canvas once one is given.
     */
    private fun startPlayingStream(streamID: String, canvas: ZegoCanvas?, channelId: String) {
        val zegoPlayerConfig = ZegoPlayerConfig()
        zegoPlayerConfig.roomID = channelId
        ZRtcEngine?.startPlayingStream(streamID, canvas, zegoPlayerConfig)
    }

    /**
     * Stops the mixer task keyed by the local stream ID. Only a non-empty deleteUrl with a 0
     * result reports anything, and that URL then leaves transcodingStreamUrls.
     */
    private fun stopMixStream(deleteUrl: String?) {
        ZRtcEngine?.let {
            it.stopMixerTask(ZegoMixerTask(getStreamID(channelId, userId)), object : IZegoMixerStopCallback {
                override fun onMixerStopResult(errorCode: Int) {
                    if (errorCode == 0) {
                        if (!deleteUrl.isNullOrEmpty()) {
                            baseAgoraHandlerInterface!!.onStreamUnpublished(deleteUrl)
                            transcodingStreamUrls.remove(deleteUrl)
                        }
                    }
                }
            })
        }
    }

    /**
     * Declared above the init block, so it is already set when init's catch logs with it.
     */
    private val TAG = ZRTCEngineAdapter::class.java.simpleName

    /**
     * Re-sends the mix with the unchanged output list and no updateUrl, so no result is reported.
     */
    private fun updateMixStream() {
        val newMixStreamList = ArrayList(transcodingStreamUrls)
        mixStream(newMixStreamList, null, true)
    }

    /**
     * Called after changes to the stream list and publish state; with no mix output there is
     * nothing to refresh.
     */
    private fun updateMixStreamIfNeed() {
        if (transcodingStreamUrls.isEmpty()) {
            return
        }
        updateMixStream()
    }

    /**
     * Render mode 2 maps to ASPECT_FIT, and every other value maps to ASPECT_FILL.
     */
    private fun viewModeTrans(renderMode: Int): ZegoViewMode {
        return if (renderMode == 2) ZegoViewMode.ASPECT_FIT else ZegoViewMode.ASPECT_FILL
    }

    override fun addHandler(handler: IRtcEngineEventHandler) {
    }

    /**
     * Returns -1 and changes nothing. The same holds for every other override here whose body is
     * only return -1.
     */
    override fun addInjectStreamUrl(url: String, config: LiveInjectStreamConfig): Int {
        return -1
    }

    /**
     * Returns 0 once the request is issued, or when the URL is already known; the real outcome
     * arrives later through onPublishStreamState. Returns -1 before joining, for an empty URL, or
     * for a mix URL while no transcoding is set.
     */
    override fun addPublishStreamUrl(url: String?, isMixStream: Boolean): Int {
        if (TextUtils.isEmpty(channelId) || TextUtils.isEmpty(url) || (isMixStream && transcoding == null)) {
            return -1
        }

        // A URL already in either list is ignored, so a second call adds no second output or CDN
        // relay.
        if (!sourceStreamUrls.contains(url) && !transcodingStreamUrls.contains(url)) {
            if (isMixStream) {
                addMixStreamTarget(url!!)
            } else {
                addPublishTarget(url!!)
            }
        }

        return 0
    }

    override fun addVideoWatermark(watermark: AgoraImage): Int {
        var videoWatermark: ZegoWatermark? = null
        watermark!!.let {
            if (it.url.startsWith(ASSETS_FILE_PREFIX)) {
                it.url = it.url.replace(ASSETS_FILE_PREFIX, ASSETS_FILE_PREFIX_FOR_ZEGO)
            }
            val x = it.x
            val y = it.y
            val rect = Rect(x, y, it.width + x, it.height + y)
            videoWatermark = ZegoWatermark(it.url, rect)
        }
        ZRtcEngine?.setPublishWatermark(videoWatermark, false)
        return 0
    }

    /**
     * Only the portrait position is read; landscape options are ignored.
     */
    override fun addVideoWatermark(watermarkUrl: String?, options: WatermarkOptions): Int {
        val image = AgoraImage()
        image.url = watermarkUrl
        val positionInPortraitMode = options!!.positionInPortraitMode
        image.height = positionInPortraitMode.height
        image.width = positionInPortraitMode.width
        image.x = positionInPortraitMode.x
        image.y = positionInPortraitMode.y
        addVideoWatermark(image)
        return 0
    }

    /**
     * Each audio mixing volume call creates the player if needed and converts the linear value
     * with getZegoVolumeByLinearValue, so 100 stays 100 and 50 becomes 79.
     */
    override fun adjustAudioMixingPlayoutVolume(volume: Int): Int {
        creatZegoMediaPlayer()
        zegoMediaPlayer?.let {
            it.setPlayVolume(getZegoVolumeByLinearValue(volume))
        }
        return 0
    }

    override fun adjustAudioMixingPublishVolume(volume: Int): Int {
        creatZegoMediaPlayer()
        zegoMediaPlayer!!.let {
            it.setPublishVolume(getZegoVolumeByLinearValue(volume))
        }
        return 0
    }

    override fun adjustAudioMixingVolume(volume: Int): Int {
        creatZegoMediaPlayer()
        zegoMediaPlayer!!.let {
            it.setVolume(getZegoVolumeByLinearValue(volume))
        }
        return 0
    }

    /**
     * Applies one volume to every played stream at once.
     */
    override fun adjustPlaybackSignalVolume(volume: Int): Int {
        ZRtcEngine?.setAllPlayStreamVolume(getZegoVolumeByLinearValue(volume))
        return 0
    }

    override fun adjustRecordingSignalVolume(volume: Int): Int {
        ZRtcEngine?.setCaptureVolume(getZegoVolumeByLinearValue(volume))
        return 0
    }

    override fun complain(callId: String, description: String): Int {
        return -1
    }

    override fun clearVideoWatermarks(): Int {
        ZRtcEngine?.setPublishWatermark(null, false)
        return 0
    }

    /**
     * Always returns the fixed ID 100. sendStreamMessage does not read the ID, so every data
     * stream goes out through SEI on the same published stream.
     */
    override fun createDataStream(reliable: Boolean, ordered: Boolean): Int {
        return 100
    }

    /**
     * Reuses an initialized channel with the same ID. An uninitialized one is replaced by a new
     * ZRtcChannel bound to the current engine.
     */
    override fun createRtcChannel(channelId: String): RtcChannel? {
        if (channelId.isNullOrEmpty()) {
            return null
        }
        var rtcChannel = rtcChannels[channelId]
        if (rtcChannel == null || !rtcChannel.isInitialized) {
            rtcChannel = ZRtcChannel(ZRtcEngine, channelId)
            rtcChannels[channelId] = rtcChannel
        }
        return rtcChannel
    }

    /**
     * Destroys the channel but leaves its entry in rtcChannels. createRtcChannel and
     * getRtcChannelWithCheck later act on its isInitialized flag.
     */
    override fun destroyRtcChannel(rtcChannel: RtcChannel) {
        (rtcChannel as ZRtcChannel).destroy()
    }

    /**
     * Turns off capture and remote playback without touching enableAudioCaptureDevice or
     * muteAllPlayStreamAudio, so enableAudio can restore the earlier choices.
     */
    override fun disableAudio(): Int {
        enableAudio = false
        ZRtcEngine?.enableAudioCaptureDevice(false)
        ZRtcEngine?.muteAllPlayStreamAudio(true)
        return 0
    }

    override fun disableLastmileTest(): Int {
        return -1
    }

    /**
     * disableVideo, enableVideo and enableLocalVideo only switch the local camera; remote video is
     * not affected.
     */
    override fun disableVideo(): Int {
        ZRtcEngine?.enableCamera(false)
        return 0
    }

    /**
     * Re-enables only what was not turned off separately. After enableLocalAudio(false),
     * disableAudio and enableAudio, capture stays off while remote audio is unmuted.
     */
    override fun enableAudio(): Int {
        enableAudio = true
        if (enableAudioCaptureDevice) {
            ZRtcEngine?.enableAudioCaptureDevice(true)
        }
        if (!muteAllPlayStreamAudio) {
            ZRtcEngine?.muteAllPlayStreamAudio(false)
        }
        return 0
    }

    override fun enableAudioQualityIndication(enabled: Boolean): Int {
        return -1
    }

    /**
     * Only interval is used; smooth and report_vad are not read. Levels arrive through
     * onCapturedSoundLevelInfoUpdate and onRemoteSoundLevelInfoUpdate.
     */
    override fun enableAudioVolumeIndication(interval: Int, smooth: Int, report_vad: Boolean): Int {
        ZRtcEngine?.startSoundLevelMonitor(interval)
        return 0
    }

    override fun enableDualStreamMode(enabled: Boolean): Int {
        return -1
    }

    override fun enableHighPerfWifiMode(enabled: Boolean): Boolean {
        return false
    }

    override fun enableInEarMonitoring(enabled: Boolean): Int {
        ZRtcEngine?.enableHeadphoneMonitor(enabled)
        return 0
    }

    override fun enableLastmileTest(): Int {
        return -1
    }

    /**
     * While audio is disabled, the choice is only recorded, and the next enableAudio applies it.
     */
    override fun enableLocalAudio(enabled: Boolean): Int {
        enableAudioCaptureDevice = enabled
        if (!enableAudio) {
            return 0
        }
        ZRtcEngine?.enableAudioCaptureDevice(enabled)
        return 0
    }

    override fun enableLocalVideo(enabled: Boolean): Int {
        ZRtcEngine?.enableCamera(enabled)
        return 0
    }

    override fun enableSoundPositionIndication(enabled: Boolean): Int {
        return -1
    }

    override fun enableVideo(): Int {
        ZRtcEngine?.enableCamera(true)
        return 0
    }

    override fun enableWebSdkInteroperability(enabled: Boolean): Int {
        return -1
    }

    override fun getAudioEffectManager(): IAudioEffectManager? {
        return null
    }

    /**
     * The progress and duration getters narrow the player's Long values to Int.
     */
    override fun getAudioMixingCurrentPosition(): Int {
        creatZegoMediaPlayer()
        return zegoMediaPlayer!!.getCurrentProgress().toInt()
    }

    override fun getAudioMixingDuration(): Int {
        creatZegoMediaPlayer()
        return zegoMediaPlayer!!.getTotalDuration().toInt()
    }

    override fun getAudioMixingPlayoutVolume(): Int {
        creatZegoMediaPlayer()
        return zegoMediaPlayer!!.getPlayVolume()
    }

    override fun getAudioMixingPublishVolume(): Int {
        creatZegoMediaPlayer()
        return zegoMediaPlayer!!.getPublishVolume()
    }

    override fun getCallId(): String? {
        return ""
    }

    /**
     * Returns 0 when there is no engine.
     */
    override fun getCameraMaxZoomFactor(): Float {
        return ZRtcEngine?.getCameraMaxZoomFactor() ?: 0.0f
    }

    override fun getConnectionState(): Int {
        return -1
    }

    override fun getNativeHandle(): Long {
        return -1
    }

    override fun getParameter(parameter: String, args: String): String {
        return ""
    }

    override fun getUserInfoByUid(uid: Int, userInfo: UserInfo): Int {
        return -1
    }

    override fun getUserInfoByUserAccount(userAccount: String, userInfo: UserInfo): Int {
        return -1
    }

    override fun isCameraAutoFocusFaceModeSupported(): Boolean {
        return false
    }

    override fun isCameraExposurePositionSupported(): Boolean {
        return false
    }

    override fun isCameraFocusSupported(): Boolean {
        return false
    }

    override fun isCameraTorchSupported(): Boolean {
        return false
    }

    override fun isCameraZoomSupported(): Boolean {
        return false
    }

    /**
     * True only when the engine reports the speaker route; false also when there is no engine.
     */
    override fun isSpeakerphoneEnabled(): Boolean {
        return ZRtcEngine?.audioRouteType == ZegoAudioRoute.SPEAKER
    }

    override fun isTextureEncodeSupported(): Boolean {
        return false
    }

    /**
     * One main channel at a time: a second call before leaveChannel returns -1. The uid becomes
     * the Zego user ID as decimal text. Right after login, publishing starts if currentRole is a
     * publishing role, so a role set before joining takes effect here. Join success is reported
     * later by onRoomStateUpdate.
     */
    override fun joinChannel(token: String?, channelId: String?, optionalInfo: String?, userId: Int): Int {
        if (!TextUtils.isEmpty(this.channelId)) {
            return -1
        }
        this.channelId = channelId
        this.userId = userId
        val roomConfig = ZegoRoomConfig()
        roomConfig.token = token
        ZRtcEngine?.loginRoom(channelId, ZegoUser("" + this.userId.toString()), roomConfig)
        startOrStopPublishStreamByRole(currentRole)
        return 0
    }

    override fun joinChannelWithUserAccount(token: String?, channelName: String, userAccount: String?): Int {
        return -1
    }

    /**
     * Logs out and clears main-channel state at once, without waiting for the DISCONNECTED
     * callback.
     */
    override fun leaveChannel(): Int {
        ZRtcEngine?.logoutRoom()
        resetZegoParams()
        return 0
    }

    override fun leaveRtcChannel(rtcChannel: RtcChannel) {
        (rtcChannel as ZRtcChannel).leaveChannel()
    }

    override fun monitorBluetoothHeadsetEvent(enabled: Boolean) {
    }

    override fun monitorHeadsetEvent(enabled: Boolean) {
    }

    /**
     * Records the choice. While audio is disabled, the engine stays muted and enableAudio applies
     * the choice later.
     */
    override fun muteAllRemoteAudioStreams(mute: Boolean): Int {
        muteAllPlayStreamAudio = mute
        if (!enableAudio) {
            return 0
        }
        ZRtcEngine?.muteAllPlayStreamAudio(mute)
        return 0
    }

    override fun muteAllRemoteVideoStreams(mute: Boolean): Int {
        ZRtcEngine?.muteAllPlayStreamVideo(mute)
        return 0
    }

    override fun muteLocalAudioStream(mute: Boolean): Int {
        ZRtcEngine?.mutePublishStreamAudio(mute)
        return 0
    }

    override fun muteLocalVideoStream(mute: Boolean): Int {
        ZRtcEngine?.mutePublishStreamVideo(mute)
        return 0
    }

    /**
     * Remote users are addressed by their main-channel stream ID, so the per-user mute calls do
     * not reach users who are only in a sub-channel.
     */
    override fun muteRemoteAudioStream(uid: Int, muted: Boolean): Int {
        ZRtcEngine?.mutePlayStreamAudio(getStreamID(channelId, uid), muted)
        return 0
    }

    override fun muteRemoteVideoStream(uid: Int, muted: Boolean): Int {
        ZRtcEngine?.mutePlayStreamVideo(getStreamID(channelId, uid), muted)
        return 0
    }

    override fun pauseAudio(): Int {
        return -1
    }

    override fun pauseAudioMixing(): Int {
        creatZegoMediaPlayer()
        zegoMediaPlayer!!.let {
            it.pause()
        }
        return 0
    }

    /**
     * The effect is always published (isPublishOut is true) and plays loopCount + 1 times, so
     * loopCount 0 plays once; pitch, pan, gain and publish are not read. A path starting with
     * "/assets/" is first copied out of the app's assets: substring(8) drops that prefix, so
     * "/assets/sfx/ding.mp3" becomes "sfx/ding.mp3".
     */
    override fun playEffect(soundId: Int, filePath: String?, loopCount: Int, pitch: Double, pan: Double, gain: Double, publish: Boolean): Int {
        if (zegoAudioEffectPlayer == null) {
            zegoAudioEffectPlayer = ZRtcEngine?.createAudioEffectPlayer()
        }
        val playConfig = ZegoAudioEffectPlayConfig()
        playConfig.isPublishOut = true
        playConfig.playCount = loopCount + 1
        val newFilePath = if (filePath!!.startsWith(ASSETS_FILE_PREFIX)) {
            copyAssetsFile2Phone(AppContext.getContext(), filePath.substring(8))
        } else filePath
        zegoAudioEffectPlayer!!.start(soundId, newFilePath, playConfig)
        return 0
    }

    override fun pullPlaybackAudioFrame(data: ByteArray, lengthInByte: Int): Int {
        return -1
    }

    override fun pushExternalAudioFrame(data: ByteArray, timestamp: Long): Int {
        return -1
    }

    override fun pushExternalVideoFrame(frame: AgoraVideoFrame): Boolean {
        return false
    }

    override fun rate(callId: String, rating: Int, description: String): Int {
        return -1
    }

    override fun registerAudioFrameObserver(observer: IAudioFrameObserver?): Int {
        return -1
    }

    override fun registerLocalUserAccount(appId: String, userAccount: String): Int {
        return -1
    }

    override fun registerMediaMetadataObserver(observer: IMetadataObserver, type: Int): Int {
        return -1
    }

    override fun removeHandler(handler: IRtcEngineEventHandler) {
    }

    override fun removeInjectStreamUrl(url: String): Int {
        return -1
    }

    /**
     * A URL in the mix list is removed from the mix even if it is also a CDN relay. Returns -1 for
     * an empty or unknown URL; otherwise returns 0 before the result arrives.
     */
    override fun removePublishStreamUrl(url: String?): Int {
        val isMixStream = transcodingStreamUrls.contains(url)
        val isSourceStream = sourceStreamUrls.contains(url)

        if (TextUtils.isEmpty(url) || (!isMixStream && !isSourceStream)) {
            return -1
        }

        if (isMixStream) {
            removeMixStreamTarget(url!!)
        } else {
            removePublishTarget(url!!)
        }
        return 0
    }

    override fun renewToken(token: String): Int {
        return -1
    }

    override fun resumeAudio(): Int {
        return -1
    }

    override fun resumeAudioMixing(): Int {
        creatZegoMediaPlayer()
        zegoMediaPlayer!!.let {
            it.resume()
        }
        return 0
    }

    /**
     * streamId is not read. The bytes go out as SEI on the published stream, and receivers get
     * them in onPlayerRecvSEI as onStreamMessage with stream ID -1.
     */
    override fun sendStreamMessage(streamId: Int, data: ByteArray): Int {
        ZRtcEngine?.sendSEI(data)
        return 0
    }

    /**
     * The seek result goes to zrtcEventHandler, whose onSeekToTimeCallback is empty.
     */
    override fun setAudioMixingPosition(position: Int): Int {
        creatZegoMediaPlayer()
        zegoMediaPlayer!!.let {
            it.seekTo(position.toLong(), zrtcEventHandler)
        }
        return 0
    }

    /**
     * Maps the profile to a bitrate and a channel layout; scenario is not read. An unknown profile
     * returns -1 and leaves the audio config unchanged. Profile 5 gives 128 with STEREO, and
     * profiles 0 and 2 match setDefaultConfig.
     */
    override fun setAudioProfile(profile: Int, scenario: Int): Int {
        val bitrate: Int
        val channel: ZegoAudioChannel
        when (profile) {
            0 -> {
                bitrate = 64
                channel = ZegoAudioChannel.MONO
            }
            1 -> {
                bitrate = 18
                channel = ZegoAudioChannel.MONO
            }
            2 -> {
                bitrate = 64
                channel = ZegoAudioChannel.MONO
            }
            3 -> {
                bitrate = 80
                channel = ZegoAudioChannel.STEREO
            }
            4 -> {
                bitrate = 96
                channel = ZegoAudioChannel.MONO
            }
            5 -> {
                bitrate = 128
                channel = ZegoAudioChannel.STEREO
            }
            else -> {
                return -1
            }
        }
        val audioConfig = ZegoAudioConfig()
        audioConfig.bitrate = bitrate
        audioConfig.channel = channel
        audioConfig.codecID = ZegoAudioCodecID.LOW3
        ZRtcEngine?.setAudioConfig(audioConfig)
        return 0
    }

    override fun setBeautyEffectOptions(enabled: Boolean, options: BeautyOptions): Int {
        return -1
    }

    override fun setCameraAutoFocusFaceModeEnabled(enabled: Boolean): Int {
        return -1
    }

    override fun setCameraCapturerConfiguration(captureConfig: CameraCapturerConfiguration): Int {
        return -1
    }

    override fun setCameraExposurePosition(x: Float, y: Float): Int {
        return -1
    }

    override fun setCameraFocusPositionInPreview(x: Float, y: Float): Int {
        return -1
    }

    override fun setCameraTorchOn(isOn: Boolean): Int {
        return -1
    }

    override fun setCameraZoomFactor(factor: Float): Int {
        ZRtcEngine?.setCameraZoomFactor(factor)
        return 0
    }

    override fun setChannelProfile(profile: Int): Int {
        return 0
    }

    /**
     * The same role returns 0 and reports nothing. Outside a channel, the role is only stored for
     * joinChannel. Inside one, publishing starts or stops and onClientRoleChanged receives the old
     * and new roles.
     */
    override fun setClientRole(role: Int): Int {
        if (role == currentRole){
            return 0
        }
        val oldRole = currentRole
        currentRole = role
        if (!TextUtils.isEmpty(channelId)) {
            startOrStopPublishStreamByRole(role)
            baseAgoraHandlerInterface!!.onClientRoleChanged(oldRole, role)
        }
        return 0
    }

    override fun setDefaultAudioRoutetoSpeakerphone(defaultToSpeaker: Boolean): Int {
        return -1
    }

    override fun setDefaultMuteAllRemoteAudioStreams(mute: Boolean): Int {
        return -1
    }

    override fun setDefaultMuteAllRemoteVideoStreams(mute: Boolean): Int {
        return -1
    }

    override fun setEnableSpeakerphone(enabled: Boolean): Int {
        ZRtcEngine?.setAudioRouteToSpeaker(enabled)
        return 0
    }

    override fun setEncryptionMode(mode: String): Int {
        return -1
    }

    override fun setEncryptionSecret(secret: String): Int {
        return -1
    }

    override fun setExternalAudioSink(enabled: Boolean, sampleRate: Int, channels: Int): Int {
        return -1
    }

    override fun setExternalAudioSource(enabled: Boolean, sampleRate: Int, channels: Int): Int {
        return -1
    }

    override fun setExternalVideoSource(enabled: Boolean, useTexture: Boolean, pushMode: Boolean) {
    }

    override fun setHighQualityAudioParameters(
        fullband: Boolean,
        stereo: Boolean,
        fullBitrate: Boolean
    ): Int {
        return -1
    }

    override fun setInEarMonitoringVolume(volume: Int): Int {
        ZRtcEngine?.setHeadphoneMonitorVolume(getZegoVolumeByLinearValue(volume))
        return 0
    }

    /**
     * Stores the layout. If a mix is already outputting, it is re-sent at once; otherwise the next
     * mix addPublishStreamUrl uses it first.
     */
    override fun setLiveTranscoding(liveTranscoding: LiveTranscoding?): Int {
        transcoding = liveTranscoding
        if (transcodingStreamUrls.isNotEmpty()) {
            updateMixStream()
        }
        return 0
    }

    override fun setLocalPublishFallbackOption(option: Int): Int {
        return -1
    }

    override fun setLocalRenderMode(renderMode: Int): Int {
        return -1
    }

    /**
     * Mode 1 mirrors only the local preview, and any other value turns mirroring off.
     */
    override fun setLocalVideoMirrorMode(mode: Int): Int {
        val zegoVideoMirrorMode = if (mode == 1) ZegoVideoMirrorMode.ONLY_PREVIEW_MIRROR else ZegoVideoMirrorMode.NO_MIRROR
        ZRtcEngine?.setVideoMirrorMode(zegoVideoMirrorMode)
        return 0
    }

    override fun setLocalVideoRenderer(sink: IVideoSink): Int {
        return -1
    }

    override fun setLocalVoiceChanger(voiceChanger: Int): Int {
        return -1
    }

    override fun setLocalVoiceEqualization(bandFrequency: Int, bandGain: Int): Int {
        return -1
    }

    override fun setLocalVoicePitch(pitch: Double): Int {
        return -1
    }

    override fun setLocalVoiceReverb(reverbKey: Int, value: Int): Int {
        return -1
    }

    /**
     * Only presets 1, 5, 6 and 7 map to Zego presets; any other value, 0 included, sets NONE.
     */
    override fun setLocalVoiceReverbPreset(voiceReverbPreset: Int): Int {
        var reverbPreset = ZegoReverbPreset.NONE
        when (voiceReverbPreset) {
            1 -> reverbPreset = ZegoReverbPreset.POPULAR
            5 -> reverbPreset = ZegoReverbPreset.VOCAL_CONCERT
            6 -> reverbPreset = ZegoReverbPreset.KTV
            7 -> reverbPreset = ZegoReverbPreset.RECORDING_STUDIO
        }
        ZRtcEngine?.setReverbPreset(reverbPreset)
        return 0
    }

    /**
     * Applied through the static setLogConfig, not through the engine instance.
     */
    override fun setLogFile(path: String): Int {
        val config = ZegoLogConfig()
        config.logPath = path
        ZegoExpressEngine.setLogConfig(config)
        return 0
    }

    override fun setLogFileSize(fileSizeInKBytes: Int): Int {
        return 0
    }

    override fun setLogFilter(filter: Int): Int {
        return 0
    }

    override fun setMixedAudioFrameParameters(sampleRate: Int, samplesPerCall: Int): Int {
        return -1
    }

    override fun setParameters(parameters: String): Int {
        return -1
    }

    override fun setPlaybackAudioFrameParameters(
        sampleRate: Int,
        channel: Int,
        mode: Int,
        samplesPerCall: Int
    ): Int {
        return -1
    }

    override fun setPreferHeadset(enabled: Boolean) {
    }

    override fun setRecordingAudioFrameParameters(
        sampleRate: Int,
        channel: Int,
        mode: Int,
        samplesPerCall: Int
    ): Int {
        return -1
    }

    override fun setRemoteDefaultVideoStreamType(streamType: Int): Int {
        return -1
    }

    override fun setRemoteRenderMode(uid: Int, mode: Int): Int {
        return -1
    }

    override fun setRemoteSubscribeFallbackOption(option: Int): Int {
        return -1
    }

    /**
     * Only USER_PRIORITY_HIGH does anything: it focuses that user's main-channel stream. A lower
     * priority does not undo an earlier focus.
     */
    override fun setRemoteUserPriority(uid: Int, userPriority: Int): Int {
        if (userPriority == Constants.USER_PRIORITY_HIGH) {
            ZRtcEngine?.setPlayStreamFocusOn(getStreamID(channelId, uid))
        }
        return 0
    }

    override fun setRemoteVideoRenderer(uid: Int, sink: IVideoSink): Int {
        return -1
    }

    override fun setRemoteVideoStreamType(uid: Int, streamType: Int): Int {
        return -1
    }

    override fun setRemoteVoicePosition(uid: Int, pan: Double, gain: Double): Int {
        return -1
    }

    /**
     * Capture and encode resolution are both set to the requested dimensions, along with bitrate
     * and frame rate; no other field of the configuration is read.
     */
    override fun setVideoEncoderConfiguration(configuration: VideoEncoderConfiguration?): Int {
        val zegoVideoConfig = ZegoVideoConfig()
        configuration!!.let {
            val dimensions = it.dimensions
            zegoVideoConfig.encodeWidth = dimensions.width
            zegoVideoConfig.captureWidth = dimensions.width
            zegoVideoConfig.encodeHeight = dimensions.height
            zegoVideoConfig.captureHeight = dimensions.height
            zegoVideoConfig.bitrate = it.bitrate
            zegoVideoConfig.fps = it.frameRate
        }

        ZRtcEngine?.setVideoConfig(zegoVideoConfig)
        return 0
    }

    override fun setVideoProfile(profile: Int, swapWidthAndHeight: Boolean): Int {
        return -1
    }

    override fun setVideoProfile(width: Int, height: Int, frameRate: Int, bitrate: Int): Int {
        return -1
    }

    override fun setVideoQualityParameters(preferFrameRateOverImageQuality: Boolean): Int {
        return -1
    }

    /**
     * Switches the main publish channel to raw-data custom capture and passes the engine's start
     * and stop signals to the given video source.
     */
    override fun setVideoSource(videoSource: IVideoSource): Int {
        val customVideoCaptureConfig = ZegoCustomVideoCaptureConfig()
        customVideoCaptureConfig.bufferType = ZegoVideoBufferType.RAW_DATA

        ZRtcEngine?.enableCustomVideoCapture(true, customVideoCaptureConfig)
        // 自定义采集的开始/停止转给外部视频源
        ZRtcEngine?.setCustomVideoCaptureHandler(object : IZegoCustomVideoCaptureHandler() {
            override fun onStart(channel: ZegoPublishChannel?) {
                videoSource?.onStart()
            }

            override fun onStop(channel: ZegoPublishChannel?) {
                videoSource?.onStop()
            }
        })
        return 0
    }

    /**
     * Preview starts at once on the given view, regardless of joining or publishing.
     */
    override fun setupLocalVideo(local: VideoCanvas?): Int {
        val zegoCanvas = ZegoCanvas(local!!.view)
        zegoCanvas.viewMode = viewModeTrans(local.renderMode)
        ZRtcEngine?.startPreview(zegoCanvas)
        return 0
    }

    /**
     * Needs either a joined main channel or a channel ID in the canvas. An empty canvas channel
     * defaults to the main channel and is written back into the canvas. The canvas is stored by
     * channel and uid, and if that stream is already announced in any room, it is played again
     * with this view now.
     */
    override fun setupRemoteVideo(canvas: VideoCanvas?): Int {
        if (TextUtils.isEmpty(channelId) && TextUtils.isEmpty(canvas!!.channelId)) {
            return -1
        }
        if (TextUtils.isEmpty(canvas!!.channelId)) {
            canvas.channelId = channelId
        }
        val zegoCanvas = ZegoCanvas(canvas.view)
        zegoCanvas.viewMode = viewModeTrans(canvas.renderMode)
        var canvasHashMap = channelCanvasHashMaps[canvas.channelId]
        if (canvasHashMap == null) {
            canvasHashMap = HashMap()
            channelCanvasHashMaps[canvas.channelId] = canvasHashMap
        }
        canvasHashMap[canvas.uid] = zegoCanvas
        val streamID = getStreamID(canvas.channelId, canvas.uid)
        if (isContainPlayStream(streamID)) {
            startPlayingStream(streamID, zegoCanvas, canvas.channelId)
        }
        return 0
    }

    override fun startAudioMixing(
        filePath: String,
        loopback: Boolean,
        replace: Boolean,
        cycle: Int
    ): Int {
        creatZegoMediaPlayer()
        // currentPlayerState is kept by DaltaviaMediaPlayerEventHandler. Any state other than NO_PLAY
        // or PLAY_ENDED means a resource is loaded, so it is stopped before the new file loads.
        // loopback true turns aux off, so the file is not mixed into the published stream.
        if (currentPlayerState != ZegoMediaPlayerState.NO_PLAY && currentPlayerState != ZegoMediaPlayerState.PLAY_ENDED) { // 播放前先停止当前播放
            zegoMediaPlayer!!.let { it.stop() }
        }
        zegoMediaPlayer!!.let {
            it.enableAux(!loopback)
            it.loadResource(filePath, null)
            it.start()
        }
        return 0
    }

    /**
     * Works like the overload above but loads from startPos. Neither overload reads cycle or
     * replace.
     */
    override fun startAudioMixing(filePath: String, loopback: Boolean, replace: Boolean, cycle: Int, startPos: Int): Int {
        creatZegoMediaPlayer()
        if (currentPlayerState != ZegoMediaPlayerState.NO_PLAY && currentPlayerState != ZegoMediaPlayerState.PLAY_ENDED) { // 播放前先停止当前播放
            zegoMediaPlayer!!.let { it.stop() }
        }
        zegoMediaPlayer!!.let {
            it.enableAux(!loopback)
            it.loadResourceWithPosition(filePath, startPos.toLong(), null)
            it.start()
        }
        return 0
    }

    /**
     * Records only captured audio from the main publish channel. quality is not read, and the
     * sampleRate overload drops its sample rate.
     */
    override fun startAudioRecording(filePath: String, quality: Int): Int {
        val dataRecordConfig = ZegoDataRecordConfig()
        dataRecordConfig.filePath = filePath
        dataRecordConfig.recordType = ZegoDataRecordType.ONLY_AUDIO
        ZRtcEngine?.startRecordingCapturedData(dataRecordConfig, ZegoPublishChannel.MAIN)
        return 0
    }

    override fun startAudioRecording(filePath: String, sampleRate: Int, quality: Int): Int {
        return startAudioRecording(filePath, quality)
    }

    override fun startChannelMediaRelay(configuration: ChannelMediaRelayConfiguration): Int {
        return -1
    }

    override fun startDumpVideoReceiveTrack(trackId: Int): Int {
        return -1
    }

    override fun startEchoTest(intervalInSeconds: Int): Int {
        return -1
    }

    override fun startEchoTest(): Int {
        return -1
    }

    override fun startLastmileProbeTest(config: LastmileProbeConfig): Int {
        return -1
    }

    override fun startPreview(): Int {
        return -1
    }

    /**
     * PRESENT and MIC_SPEAKER publish the local stream into the main channel, and every other role
     * stops publishing. Publish state changes come back through onPublisherStateUpdate.
     */
    fun startOrStopPublishStreamByRole(role: Int) {
        if (ZRtcEngine == null) {
            return
        }
        if (role == ClientRole.PRESENT.value || role == ClientRole.MIC_SPEAKER.value) {
            val zegoPublisherConfig = ZegoPublisherConfig()
            zegoPublisherConfig.roomID = channelId
            ZRtcEngine!!.startPublishingStream(getStreamID(channelId, userId), zegoPublisherConfig, ZegoPublishChannel.MAIN)
        } else {
            ZRtcEngine!!.stopPublishingStream()
        }
    }

    override fun stopAudioMixing(): Int {
        creatZegoMediaPlayer()
        zegoMediaPlayer!!.let {
            it.stop()
        }
        return 0
    }

    override fun stopAudioRecording(): Int {
        ZRtcEngine?.stopRecordingCapturedData(ZegoPublishChannel.MAIN)
        return 0
    }

    override fun stopChannelMediaRelay(): Int {
        return -1
    }

    override fun stopDumpVideoReceiveTrack(): Int {
        return -1
    }

    override fun stopEchoTest(): Int {
        return -1
    }

    override fun stopLastmileProbeTest(): Int {
        return -1
    }

    override fun stopPreview(): Int {
        return -1
    }

    override fun switchCamera(front: Boolean): Int {
        ZRtcEngine?.useFrontCamera(front)
        return 0
    }

    override fun switchChannel(token: String, channelName: String): Int {
        return -1
    }

    /**
     * Works like startAudioMixing with a position, but enableAux is not called, so the aux setting
     * from the last startAudioMixing stays in force.
     */
    override fun switchMusicType(filePath: String, position: Int): Int {
        creatZegoMediaPlayer()
        if (currentPlayerState != ZegoMediaPlayerState.NO_PLAY && currentPlayerState != ZegoMediaPlayerState.PLAY_ENDED) {
            zegoMediaPlayer!!.let { it.stop() }
        }
        zegoMediaPlayer!!.let {
            it.loadResourceWithPosition(filePath, position.toLong(), null)
            it.start()
        }
        return 0
    }

    override fun updateChannelMediaRelay(configuration: ChannelMediaRelayConfiguration): Int {
        return -1
    }

    override fun useExternalAudioDevice(): Int {
        return -1
    }

    /**
     * Order matters here. resetZegoParams runs while the engine still exists, so its stopMixerTask
     * call can be made. Sub-channels and players are released next, and destroyEngine runs last,
     * before the field is nulled. The role and the audio flags return to their initial values.
     */
    fun uninit() {
        resetZegoParams()
        releaseRtcChannel()
        currentRole = ClientRole.AUDIENCE.value
        ZRtcEngine?.let {
            it.destroyMediaPlayer(zegoMediaPlayer)
            it.destroyAudioEffectPlayer(zegoAudioEffectPlayer)
        }
        zrtcEventHandler = null
        enableAudioCaptureDevice = true
        muteAllPlayStreamAudio = false
        enableAudio = true
        baseAgoraHandlerInterface = null
        currentPlayStreamMap.clear()
        channelCanvasHashMaps.clear()
        ZegoExpressEngine.destroyEngine(null)
        ZRtcEngine = null
    }

    companion object {
        /**
         * Holds the instance that create returns until destroy runs.
         */
        private var sInstance: ZRTCEngineAdapter? = null

        /**
         * Caller paths starting with the assets prefix are rewritten to the asset scheme for
         * watermarks, or copied to internal storage for effects. SPLIT joins channel and uid in
         * every stream ID.
         */
        private const val ASSETS_FILE_PREFIX = "/assets/"
        private const val ASSETS_FILE_PREFIX_FOR_ZEGO = "asset://"
        private const val SPLIT = "_DaltaVia_"

        /**
         * Converts a linear volume, where 100 means unchanged, into the Zego scale through
         * decibels: db = 20 * log10(value / 100), with a different slope per range. 100 gives 0 dB
         * and 100; 50 gives about -6.02 dB and 79; 10 gives -20 dB and 37; 200 gives about 6.02 dB
         * and 150; 1 gives -40 dB and 0. Zero or negative input returns 0.
         */
        private fun getZegoVolumeByLinearValue(value: Int): Int {
            if (value <= 0) {
                return 0
            }
            var db = log10(value / 100.0f) * 20
            return when {
                db > 0 -> (db / 12 + 1) * 100            // > 100
                db > -15 -> (db / 30+ 1) * 100           // 50 ~ 100
                db > -27 -> ((db + 35) / 40) * 100       // 20 ~ 50
                else -> ((db + 40) / 65) * 100           // < 20
            }.toInt()
        }

        /**
         * Returns the existing instance if there is one, so the arguments of later calls are
         * ignored until destroy runs. A failed engine creation throws from the constructor instead
         * of returning null.
         */
        fun create(
            appId: String,
            appSign: String?,
            isTestEnv: Boolean,
            scenario: ZegoScenario?,
            application: Application?,
            baseAgoraHandlerInterface: RtcEventListener?
        ): ZRTCEngineAdapter? {
            if (sInstance == null) {
                sInstance = ZRTCEngineAdapter(appId, appSign, isTestEnv, scenario, application, baseAgoraHandlerInterface)
            }
            return sInstance
        }

        /**
         * uninit runs before the reference is dropped, so the engine is destroyed even if callers
         * still hold the old instance, which then has a null engine.
         */
        fun destroy() {
            sInstance?.let {
                it.uninit()
            }
            sInstance = null
        }

        fun CreateRendererView(context: Context): TextureView {
            val textureView = TextureView(context)
            return textureView
        }

        /**
         * Read from the static ZegoExpressEngine.getVersion, so no instance is needed.
         */
        val SDKVersion: String
            get() {
                val version = ZegoExpressEngine.getVersion()
                return version
            }

        fun getErrorDescription(error: Int): String {
            return ""
        }

        /**
         * Copies an asset into filesDir under the same relative name and returns the copy's path;
         * "sfx/ding.mp3" becomes filesDir/sfx/ding.mp3, and parent folders are created. The copy
         * is skipped when a file already exists whose length equals input.available(). Any
         * IOException, such as a missing asset, is printed and null is returned. Both streams are
         * closed in finally.
         */
        fun copyAssetsFile2Phone(context: Context, fileName: String): String? {
            var input: InputStream? = null
            var output: FileOutputStream? = null
            try {
                val filePath = context.filesDir.absolutePath + File.separator + fileName
                val file = File(filePath)
                input = context.assets.open(fileName)
                if (!file.exists() || file.length() != input.available().toLong()) {
                    val parentFile = file.parentFile
                    if (!parentFile.exists()) {
                        parentFile.mkdirs()
                    }

                    output = FileOutputStream(file)
                    val buffer = ByteArray(8192)
                    var length: Int
                    while (input.read(buffer).also { length = it } != -1) {
                        output.write(buffer, 0, length)
                    }
                    output.flush()
                }
                return file.path
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                if (input != null) {
                    try {
                        input.close()
                    } catch (ignored: IOException) {
                    }
                }
                if (output != null) {
                    try {
                        output.close()
                    } catch (ignored: IOException) {
                    }
                }
            }
            return null
        }

        /**
         * Turns 0xRRGGBB into 0xRRGGBB00 with an alpha byte of 0, so 0x123456 becomes 0x12345600.
         * Bits above the low 24 of the input are dropped.
         */
        private fun convertRGB2RGBA(rgb: Int): Int {
            return ((rgb shr 16 and 0xFF) shl 24) + ((rgb shr 8 and 0xFF) shl 16) + ((rgb and 0xFF) shl 8)
        }

        /**
         * True when the rectangle does not overlap the canvas at all; touching an edge counts as
         * outside. On a canvas 720 wide, x -100 with w 100 gives x + w = 0, so the rectangle is
         * outside, while x -99 overlaps by one pixel.
         */
        private fun isOutOfScreen(appWidth: Int, appHeight: Int, x: Int, y: Int, w: Int, h: Int): Boolean {
            return x >= appWidth || y >= appHeight || x + w <= 0 || y + h <= 0
        }
    }

    /**
     * Properties declared above this block, TAG and zrtcEventHandler among them, are already
     * initialized when it runs. Engine config and room mode are static settings, applied before
     * createEngine. MULTI_ROOM matches the per-room roomID set on the publisher and player
     * configs. appId must parse as a Long, or the NumberFormatException ends in the
     * RuntimeException below.
     */
    init {
        try {
            this.zrtcEventHandler = ZRTCEventHandler()
            this.baseAgoraHandlerInterface = baseAgoraHandlerInterface
            val config = ZegoEngineConfig()
            config.advancedConfig[("notify_remote_device_init_status")] = "true"
            config.advancedConfig[("notify_remote_device_unknown_status")] = "true"

            ZegoExpressEngine.setEngineConfig(config)
            ZegoExpressEngine.setRoomMode(ZegoRoomMode.MULTI_ROOM)

            ZRtcEngine = ZegoExpressEngine.createEngine(appId.toLong(), appSign, isTestEnv, scenario, application, zrtcEventHandler)

            setDefaultConfig()
        } catch (e: Exception) {
            Log.e(TAG, Log.getStackTraceString(e))
            // Logged and then rethrown, so the constructor fails and create never stores the
            // instance.
            throw RuntimeException("""
                NEED TO check rtc sdk init fatal error
                ${Log.getStackTraceString(e)}
                """.trimIndent())
        }
    }

    /**
     * Every stream ID is channel, then SPLIT, then uid: "room1" and 42 give "room1_DaltaVia_42", and
     * a null channel gives "null_DaltaVia_42". getChannelIdByStreamId and getUserIdByStreamId parse
     * this back.
     */
    fun getStreamID(channelId: String?, userId: Int): String {
        return "$channelId$SPLIT$userId"
    }

    /**
     * Called from init. It sets the same 64 / MONO / LOW3 audio config as setAudioProfile profile
     * 0, sends a JSON command through the experimental API, and turns on basic traffic control.
     */
    fun setDefaultConfig() {
        val audioConfig = ZegoAudioConfig()
        audioConfig.bitrate = 64
        audioConfig.channel = ZegoAudioChannel.MONO
        audioConfig.codecID = ZegoAudioCodecID.LOW3
        ZRtcEngine?.let {
            it.setAudioConfig(audioConfig)
            it.callExperimentalAPI("{\"method\": \"express.video.set_audio_device_mode\",\"params\": {\"mode\": 3 } }")
            it.enableTrafficControl(true, ZegoTrafficControlProperty.BASIC.value())
        }
    }

    /**
     * Keeps currentPlayerState in step with the player and reports each change as
     * onAudioMixingStateChanged(eventCode, reason). PLAYING sends 710 and PAUSING sends 711, each
     * with the player's errorCode; any other state sends 713, with 723 for PLAY_ENDED and 724
     * otherwise. PLAY_ENDED therefore gives (713, 723).
     */
    inner class DaltaviaMediaPlayerEventHandler : IZegoMediaPlayerEventHandler() {
        override fun onMediaPlayerStateUpdate(mediaPlayer: ZegoMediaPlayer?, state: ZegoMediaPlayerState?, errorCode: Int) {
            state!!.let { status ->
                currentPlayerState = status
                // 转换为混音状态码和原因码
                var eventCode: Int
                val ecode = when (status) {
                    ZegoMediaPlayerState.PLAYING -> {
                        eventCode = 710
                        errorCode
                    }
                    ZegoMediaPlayerState.PAUSING -> {
                        eventCode = 711
                        errorCode
                    }
                    else -> {
                        eventCode = 713
                        if (status == ZegoMediaPlayerState.PLAY_ENDED) 723 else 724
                    }
                }
                baseAgoraHandlerInterface!!.onAudioMixingStateChanged(eventCode, ecode)
            }
        }
    }

    /**
     * Receives engine events for all rooms. Events whose room or stream belongs to an initialized
     * ZRtcChannel go to that channel; the rest go to the main listener. Some events, such as user
     * joined and user offline, go out only when the room is the main channel.
     */
    inner class ZRTCEventHandler : IZegoEventHandler(),IZegoMediaPlayerSeekToCallback {
        /**
         * A room is marked as reconnecting when it enters CONNECTING with a non-zero error, so the
         * next CONNECTED is reported as a rejoin. DISCONNECTED removes the entry.
         */
        private val isRoomReconnectingMap: MutableMap<String, Boolean> = HashMap()

        // 返回已初始化的channel，否则将其移除
        private fun getRtcChannelWithCheck(channelId: String?): ZRtcChannel? {
            val ZRtcChannel = rtcChannels[channelId]
            // The main channel joined through joinChannel, and a null ID, have no entry here. They
            // return null, which sends the event to the main listener, and a stale uninitialized
            // entry is removed along the way.
            return if (ZRtcChannel != null && ZRtcChannel.isInitialized) {
                ZRtcChannel
            } else {
                rtcChannels.remove(channelId)
                null
            }
        }

        /**
         * Converts stream-keyed sound levels into AudioVolumeInfo. A uid equal to the local one is
         * reported as 0, and a stream ID that fails to parse gives uid -1. A level of 40 becomes
         * volume 102 through * 2.55.
         */
        private fun returnSpeakers(soundLevelHashMap: HashMap<String, ZegoSoundLevelInfo>): Array<AudioVolumeInfo> {

            val speakers = ArrayList<AudioVolumeInfo>()
            for (streamId in soundLevelHashMap.keys) {
                val info = soundLevelHashMap[streamId]
                val speaker = AudioVolumeInfo()
                with(getUserIdByStreamId(streamId)) {
                    speaker.uid = this
                    if (this == userId) { //如果是本地userId，需要给0
                        speaker.uid = 0
                    }
                    speaker.volume = (info!!.soundLevel * 2.55).toInt()
                }
                speakers.add(speaker)
            }

            return speakers.toTypedArray()
        }

        override fun onCapturedSoundLevelInfoUpdate(soundLevelInfo: ZegoSoundLevelInfo?) { // 上行推流的主声音强度
            // The level goes into a map keyed by the local stream ID so returnSpeakers reports it
            // as uid 0. totalVolume is passed as -1 here and for remote levels.
            val soundLevelHashMap = HashMap<String, ZegoSoundLevelInfo>()
            soundLevelHashMap[getStreamID(channelId, userId)] = soundLevelInfo!!
            baseAgoraHandlerInterface!!.onAudioVolumeIndication(returnSpeakers(soundLevelHashMap), -1)
        }

        override fun onDebugError(errorCode: Int, funcName: String?, info: String?) {
        }

        /**
         * Device errors pass the Zego error code through unchanged.
         */
        override fun onDeviceError(errorCode: Int, deviceName: String?) {
            baseAgoraHandlerInterface!!.onError(errorCode)
        }

        /**
         * Zego quality levels 0 to 4 map to the listener's quality constants, and any other level
         * maps to QUALITY_UNKNOWN. A non-empty userID must be numeric.
         */
        override fun onNetworkQuality(userID: String?, upstreamQuality: ZegoStreamQualityLevel?, downstreamQuality: ZegoStreamQualityLevel?) {
            fun getDaltaviaStreamQuality(quality: Int): Int {
                return when (quality) {
                    0 -> Constants.QUALITY_EXCELLENT
                    1 -> Constants.QUALITY_GOOD
                    2 -> Constants.QUALITY_POOR
                    3 -> Constants.QUALITY_BAD
                    4 -> Constants.QUALITY_VBAD
                    else -> Constants.QUALITY_UNKNOWN
                }
            }

            val daltaviaUpQualityInt = upstreamQuality?.value()?.let {
                getDaltaviaStreamQuality(
                    it
                )
            }
            val daltaviaDownQualityInt = downstreamQuality?.value()?.let {
                getDaltaviaStreamQuality(
                    it
                )
            }

            val _userId = if (userID.isNullOrEmpty()) {
                0 // userID为空时使用0
            } else {
                userID.toInt()
            }

            baseAgoraHandlerInterface!!.onNetworkQuality(_userId, daltaviaUpQualityInt!!, daltaviaDownQualityInt!!)
        }

        /**
         * Reports a played stream's quality as audio quality. The delay is narrowed to Short and
         * the loss rate is multiplied by 100, so 0.05 becomes 5. A stream ID that fails to parse
         * gives uid -1.
         */
        override fun onPlayerQualityUpdate(streamID: String?, quality: ZegoPlayStreamQuality?) {
            var daltaviaAgoraStreamQuality = Constants.QUALITY_UNKNOWN
            val zegoStreamQualityLevel = quality!!.level
            when (zegoStreamQualityLevel.value()) {
                0 -> {
                    daltaviaAgoraStreamQuality = Constants.QUALITY_EXCELLENT
                }
                1 -> {
                    daltaviaAgoraStreamQuality = Constants.QUALITY_GOOD
                }
                2 -> {
                    daltaviaAgoraStreamQuality = Constants.QUALITY_POOR
                }
                3 -> {
                    daltaviaAgoraStreamQuality = Constants.QUALITY_BAD
                }
                4 -> {
                    daltaviaAgoraStreamQuality = Constants.QUALITY_VBAD
                }
            }
            baseAgoraHandlerInterface!!.onAudioQuality(getUserIdByStreamId(streamID!!), daltaviaAgoraStreamQuality,
                quality.peerToPeerDelay.toShort(), (quality.peerToPeerPacketLostRate * 100).toInt().toShort())
        }

        override fun onPlayerRecvSEI(streamID: String?, sei: ByteArray?) {
            baseAgoraHandlerInterface!!.onStreamMessage(getUserIdByStreamId(streamID!!), -1, sei)
        }

        override fun onPlayerRenderVideoFirstFrame(streamID: String?) {
            baseAgoraHandlerInterface!!.onFirstRemoteVideoFrame(getUserIdByStreamId(streamID!!), -1, -1, 0)
        }

        override fun onPublisherCapturedVideoFirstFrame(channel: ZegoPublishChannel?) {
            baseAgoraHandlerInterface!!.onFirstLocalVideoFrame(-1, -1, 0)
        }

        /**
         * Every publish state is recorded for mixStream, including the return to NO_PUBLISH, after
         * which the next refresh leaves the local stream out.
         */
        override fun onPublisherStateUpdate(streamID: String?, state: ZegoPublisherState?, errorCode: Int, extendedData: JSONObject?) {
            currentPublishState = state!!

            if (state == ZegoPublisherState.PUBLISHING) { // 开始推流后更新混流
                updateMixStreamIfNeed()
            }

        }

        /**
         * getRtcChannelWithCheck returns null for main-channel streams, so only sub-channels get
         * doRemoteCameraStateUpdate; main-channel camera changes are not forwarded.
         */
        override fun onRemoteCameraStateUpdate(streamID: String?, state: ZegoRemoteDeviceState?) {
            val channelId = getChannelIdByStreamId(streamID!!)
            val uid = getUserIdByStreamId(streamID)
            val ZRtcChannel = getRtcChannelWithCheck(channelId)
            ZRtcChannel?.doRemoteCameraStateUpdate(streamID, uid, state)
        }

        override fun onRemoteSoundLevelInfoUpdate(soundLevelInfos: HashMap<String, ZegoSoundLevelInfo>?) {
            baseAgoraHandlerInterface!!.onAudioVolumeIndication(returnSpeakers(soundLevelInfos!!), -1)
        }

        /**
         * CONNECTED reports a join or a rejoin, depending on isRoomReconnectingMap, and CONNECTING
         * with errorCode 0 records a first connect. DISCONNECTED with 0 is a normal leave. A
         * non-zero code resets main-channel state or notifies the sub-channel, and 1002033 also
         * asks for a new token. Every DISCONNECTED then drops the room's reconnect flag, canvases
         * and announced streams.
         */
        override fun onRoomStateUpdate(roomID: String?, state: ZegoRoomState?, errorCode: Int, extendedData: JSONObject?) {
            val ZRtcChannel = getRtcChannelWithCheck(roomID)
            when (state) {
                ZegoRoomState.CONNECTED -> {
                    if (java.lang.Boolean.TRUE == isRoomReconnectingMap[roomID]) { // reconnect
                        isRoomReconnectingMap[roomID!!] = false
                        if (ZRtcChannel == null) {
                            baseAgoraHandlerInterface!!.onRejoinChannelSuccess(roomID, userId, 0)
                        } else {
                            ZRtcChannel.doRejoinChannelSuccessCallback()
                        }
                    } else {
                        if (ZRtcChannel == null) {
                            baseAgoraHandlerInterface!!.onJoinChannelSuccess(roomID!!, userId, 0)
                        } else {
                            ZRtcChannel.doJoinChannelSuccessCallback()
                        }
                    }
                }
                ZegoRoomState.CONNECTING -> {
                    isRoomReconnectingMap[roomID!!] = errorCode != 0
                }
                ZegoRoomState.DISCONNECTED -> {
                    if (errorCode == 0) {
                        // A sub-channel handles its own leave callback, and the main listener gets
                        // onLeaveChannel only when there is no sub-channel.
                        ZRtcChannel?.doLeaveChannelCallback(null) ?: baseAgoraHandlerInterface?.onLeaveChannel(null)
                    } else {
                        if (ZRtcChannel == null) {
                            resetZegoParams()
                        } else { // for after DISCONNECTED
                            ZRtcChannel.doDisconnected()
                        }
                        //requestToken code
                        if (errorCode == 1002033) {
                            ZRtcChannel?.doRequestTokenCallback() ?: baseAgoraHandlerInterface?.onRequestToken()
                        }
                    }
                    isRoomReconnectingMap.remove(roomID)
                    channelCanvasHashMaps.remove(roomID)
                    currentPlayStreamMap.remove(roomID)
                }
                else -> {
                }
            }
        }

        /**
         * For ADD, each stream goes to its sub-channel, is recorded in currentPlayStreamMap, and
         * starts playing at once with the canvas stored for its uid, if any. Any other update type
         * counts as a removal: the stream is forgotten and its playback stops. The mix is
         * refreshed afterwards, because mixStream only includes announced streams.
         */
        override fun onRoomStreamUpdate(roomID: String?, updateType: ZegoUpdateType?, streamList: ArrayList<ZegoStream>?, extendedData: JSONObject?) {
            if (updateType == ZegoUpdateType.ADD) {
                streamList?.let {
                    for (stream in it) {
                        val uid: Int = getUserIdByStreamId(stream.streamID)
                        val ZRtcChannel = getRtcChannelWithCheck(roomID)
                        ZRtcChannel?.doStreamAdd(stream.streamID, uid)

                        var playStreamList: ArrayList<String>? = currentPlayStreamMap[roomID]
                        if (playStreamList == null) {
                            playStreamList = ArrayList()
                            currentPlayStreamMap[roomID!!] = playStreamList
                        }
                        playStreamList.add(stream.streamID)

                        val canvasHashMap = channelCanvasHashMaps[roomID]
                        // The canvas is looked up by uid within this room, so setupRemoteVideo
                        // must have used the same channel ID and uid.
                        val canvas = canvasHashMap?.let { canvasHashMap1 -> canvasHashMap1[getUserIdByStreamId(stream.streamID)] }
                        startPlayingStream(stream.streamID, canvas, roomID!!)

                        if (!TextUtils.isEmpty(roomID) && roomID == channelId) { // 全局的统一回调
                            baseAgoraHandlerInterface!!.onUserJoined(uid, 0)
                        }
                    }
                }
            } else {
                streamList?.let {
                    for (stream in it) { // 删除stream
                        val uid: Int = getUserIdByStreamId(stream.streamID)
                        val ZRtcChannel = getRtcChannelWithCheck(roomID)
                        ZRtcChannel?.doStreamDelete(stream.streamID, uid)

                        currentPlayStreamMap[roomID]?.remove(stream.streamID)
                        ZRtcEngine?.stopPlayingStream(stream.streamID)
                        if (!TextUtils.isEmpty(roomID) && roomID == channelId) { // 全局的统一回调
                            baseAgoraHandlerInterface!!.onUserOffline(uid, 0)
                        }
                    }
                }
            }
            // Runs after both adds and removals, even when streamList is null.
            updateMixStreamIfNeed()
        }

        /**
         * Target of the seek in setAudioMixingPosition; the result is not forwarded.
         */
        override fun onSeekToTimeCallback(timeMs: Int) {
        }
    }
}
