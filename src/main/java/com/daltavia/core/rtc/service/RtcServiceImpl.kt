/*
 * Wraps one RTC engine instance for a live-room client. The constructor builds the engine and
 * points its log at a per-day folder with one file per hour. It then tracks the client role, live
 * mode, push URL, join flags and a rule-break timestamp. A join call uses the stored mode and role
 * to set the channel profile, audio and video encoder, then joins with an encoded CDN URL. After
 * setChannelJoined(true), each setVideoCompositingLayout call does three things: it refreshes the
 * rule-break watermark, notifies break-rule listeners and, for the presenter only, sets a
 * mode-specific transcoding layout and publishes to the CDN. setLiveMode and saveData or
 * setPushUrl must run before joining, because the join and layout code read those fields and do
 * nothing useful while liveMode is null.
 */
package com.daltavia.core.rtc.service

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Point
import android.text.TextUtils
import android.view.TextureView
import app.image.load.BitmapCallback
import app.image.load.ImageLoader
import app.queue.ThreadUtils
import app.rtc.BreakRuleListener
import app.rtc.EngineEventHandler
import app.lib.module.rtc.VideoSource
import app.rtc.config.VideoConfig
import app.rtc.engine.RtcEngineApi
import app.rtc.engine.RtcEngineFactory
import app.rtc.engine.RtcEventListener2
import app.rtc.engine.RtcEventLogger
import app.rtc.engine.AudioRouteManager
import app.rtc.forward.NoNameAuthCallback
import app.rtc.forward.ReadyCallback
import app.rtc.forward.RtcForwarder
import app.rtc.model.ClientRole
import app.rtc.model.LiveMode
import app.lib.module.rtc.model.RtcConfig
import app.rtc.common.RtcServiceType
import app.lib.module.rtc.model.VideoMode
import app.util.android.DateUtil
import app.util.android.PathUtil
import app.util.android.isMainProcess
import common.ui.ToastUtils
import com.daltavia.core.common.bean.live.BreakTheRoleMsg
import io.agora.rtc.Constants
import io.agora.rtc.IRtcChannelEventHandler
import io.agora.rtc.RtcChannel
import io.agora.rtc.live.LiveTranscoding
import io.agora.rtc.live.LiveTranscoding.TranscodingUser
import io.agora.rtc.models.ChannelMediaOptions
import io.agora.rtc.video.AgoraImage
import io.agora.rtc.video.VideoCanvas
import io.agora.rtc.video.VideoEncoderConfiguration
import io.agora.rtc.video.WatermarkOptions
import io.agora.rtc.video.WatermarkOptions.Rectangle
import java.io.File
import java.io.FileOutputStream
import java.util.Date
import java.util.concurrent.TimeUnit
import org.json.JSONObject

/**
 * All engine work goes through the nullable rtcEngine. If engine creation failed, the engine calls
 * are skipped, but methods still update local state and log as usual.
 */
internal class RtcServiceImpl : IRtcService {

    private val context: Context
    private val eventHandler: RtcForwarder
    private val uid: Int
    private val rtcServiceType: RtcServiceType
    private val TAG: String = this::class.java.simpleName
    /**
     * Background colour shared by the audio-only and two-party transcodings; the seven- and
     * three-seat layouts use their own colour.
     */
    private val PUSH_BG_COLOR = "#000000"

    /**
     * Told about a composed no-name-auth image only when the watermark is for MODE_3_ROOM.
     */
    private var noNameAuthlistener: NoNameAuthCallback? = null

    /**
     * Must be registered before onFirstLoaclFrame runs, because that method dereferences it with
     * !!.
     */
    private var loaclFramePreviewListener: ReadyCallback? = null

    /**
     * Read only at join time to pick the audio profile for the audio modes; leaveChannel sets it
     * back to false.
     */
    private var isKtvMode: Boolean = false
    /**
     * Stays null when createRtcEngine fails or the factory returns null.
     */
    var rtcEngine: RtcEngineApi? = null
    /**
     * accessToken, pushUrl and channelId are stored by saveData so the joinChannel overloads that
     * take only a role can join later.
     */
    private var accessToken: String? = null
    /**
     * Besides saveData, the full joinChannel overloads, setPushUrl (non-empty values only) and the
     * two-argument setVideoCompositingLayout (any value, including null) also overwrite this.
     */
    private var pushUrl: String? = null
    private var channelId: String? = null
    /**
     * Only PRESENT gets a transcoding layout and a CDN push. The role also picks the encoder
     * height and the watermark height.
     */
    private var agoraRole = ClientRole.AUDIENCE
    /**
     * Gate for setVideoCompositingLayout; it is set only through setChannelJoined and cleared by
     * leaveChannel and resetAgoraManagerParams.
     */
    private var channelJoined = false
    private var liveMode: LiveMode? = null
    /**
     * True once addPublishStreamUrl returned ERR_OK. While true, pushToCDN does not add the URL
     * again. A true-to-false change through setPushSuccess removes the URL from the engine.
     */
    private var pushSuccess = false
    /**
     * sevenVideoBreakBgUrl and sevenVideoBgUrl are the seven-seat backgrounds. A null or empty
     * value falls back to a built-in default, which is why leaveChannel can reset them to "".
     */
    private var sevenVideoBreakBgUrl: String? = null
    private var sevenVideoBgUrl: String? = null
    /**
     * Set by the full join overloads; cleared by saveData, leaveChannel and
     * resetAgoraManagerParams.
     */
    private var mIsJoinChannelInvoked = false
    /**
     * maskWidth and maskHeight come from setWaterMaskSize. When both are 0, the break-rule
     * watermark uses per-mode default sizes instead.
     */
    private var maskWidth = 0
    private var maskHeight = 0
    /**
     * Records that a break-rule watermark was added, so that resetBreakRuleWaterMask clears
     * watermarks once the ban window has passed.
     */
    private var breakRuleWaterAdded = false
    private var videoSource: VideoSource? = null
    /**
     * When true, enableVideo turns video off instead of configuring the encoder (for VIDEO_LIVE,
     * and also VIDEO_CALL in the config variant); leaveChannel resets it.
     */
    private var disableThreeVideo: Boolean = false

    //违规下掉时长
    private var breakRuleBanPeriod = TimeUnit.SECONDS.toMillis(30)

    //被下掉的时间
    private var breakRuleTime: Long = 0

    /**
     * The constructor replaces the "cdn" default with RtcConfig.openLbhq(). Only a value equal to
     * lbhqType turns on the advanced transcoding feature in the three-seat layout.
     */
    private var openLBHQ = "cdn"
    private val lbhqType = "lbhq"

    /**
     * Holds at most one listener, because registerBreakRuleListener drops the oldest entry before
     * adding.
     */
    private val breakRuleListeners = arrayListOf<BreakRuleListener>()
    var isPlayingAudioMixing: Boolean = false

    /**
     * Fields are assigned before createRtcEngine runs, which then reads its own parameters rather
     * than these fields.
     */
    constructor(
        context: Context,
        eventHandler: RtcForwarder,
        uid: Int,
        rtcServiceType: RtcServiceType
    ) {

        this.context = context
        this.eventHandler = eventHandler
        this.uid = uid
        this.rtcServiceType = rtcServiceType

        AudioRouteManager.getInstance(context)

        this.createRtcEngine(context, eventHandler, rtcServiceType)
        // Read after engine creation; it only affects later three-seat layouts.
        this.openLBHQ = RtcConfig.openLbhq()

    }

    /**
     * The engine is kept even if log-file setup throws, because that part has its own try block.
     * If creating the engine throws, the outer catch logs a persisted error and rtcEngine stays
     * null.
     */
    private fun createRtcEngine(
        context: Context,
        eventLogger: RtcEventLogger,
        rtcServiceType: RtcServiceType
    ) {
        try {

            EngineEventHandler.logger()
                .info(TAG, "createRtcEngine :: rtc type = $rtcServiceType")

            this.rtcEngine =
                RtcEngineFactory
                    .createEngine(
                        context.applicationContext,
                        eventLogger,
                        rtcServiceType
                    )?.also {

                        it.setLogFilter(15)

                        try {

                            // The log ends up under filesDir/service/<lower-cased service
                            // type>/<yyyy-MM-dd>/<MM-dd-HH>.log. Engines created in the same hour
                            // therefore share one file name.
                            val dateString =
                                DateUtil.formatDate(Date(), "yyyy-MM-dd")

                            val rtcType = rtcServiceType.toString().lowercase()

                            val serviceLogDir =
                                PathUtil.joinPaths(
                                    context.filesDir.absolutePath,
                                    "service",
                                    rtcType,
                                    dateString
                                )

                            val logDir = File(serviceLogDir)

                            // mkdirs also creates the missing "service" and type folders in one
                            // call.
                            if (!logDir.exists()) {
                                logDir.mkdirs()
                            }

                            val logPath ="${logDir.absolutePath}/${
                                DateUtil.formatDate(Date(), "MM-dd-HH")
                            }.log"
                            it.setLogFile(logPath)

                            EngineEventHandler.logger()
                                .info(TAG, "createRtcEngine :: setLogFile = $logPath")
                        } catch (error: Exception) {

                            // A log-path failure is logged at error level but not persisted,
                            // unlike the engine-creation failure below.
                            EngineEventHandler.logger()
                                .error(TAG, "createRtcEngine :: setLogFile error, exp = ${error.message}")
                            error.printStackTrace()
                        }
                    }

        } catch (e: Exception) {

            // After this failure every later rtcEngine?. call is skipped, so joins, layouts and
            // watermarks have no effect.
            EngineEventHandler.logger()
                .errorPersist(TAG, "create rtcEngine fail，message = ${e.message}", true)
            e.printStackTrace()
        }
    }

    /**
     * Config-driven encoder setup. Each value from the config is kept only inside an allowed
     * range; otherwise a default is used. Dimension must be 180..1080 (default 360), frame rate
     * 10..30 (default 15) and bitrate 150..1000 (default 450). Example: dimension 1200 gives 360,
     * frame rate 24 stays 24, and a null bitrate counts as 0 and gives 450.
     */
    private fun enableVideo(config: VideoConfig) {
        // When three-seat video is disabled, video is switched off for both VIDEO_LIVE and
        // VIDEO_CALL here. The no-argument enableVideo only checks VIDEO_LIVE.
        if ((liveMode == LiveMode.VIDEO_LIVE || liveMode == LiveMode.VIDEO_CALL) && disableThreeVideo) {
            rtcEngine?.disableVideo()
        } else {

            // Video is enabled both before and after the encoder configuration; the same pattern
            // appears in the no-argument variant.
            rtcEngine?.enableVideo()
            val dimension = if ((config.dimension() ?: 0) >= 180) {
                if ((config.dimension() ?: 0) <= 1080) {
                    config.dimension()!!
                } else {
                    360
                }
            } else {
                360
            }

            val frameRate = if ((config.frameRate() ?: 0) >= 10) {
                if ((config.frameRate() ?: 0) <= 30) {
                    config.frameRate()!!
                } else {
                    15
                }
            } else {
                15
            }

            val bps = if ((config.bitrate() ?: 0) >= 150) {
                if ((config.bitrate() ?: 0) <= 1000) {
                    config.bitrate()!!
                } else {
                    450
                }
            } else {
                450
            }

            when (liveMode) {

                // Dimension is used as the width, and the height is width × 14/9; a width of 360
                // gives 560. The bitrate ignores the shared clamp: any config value of 150 or more
                // is used uncapped, otherwise 600. So a config bitrate of 2000 gives 2000 here but
                // 450 in the other modes.
                LiveMode.VIDEO_CALL -> {

                    setVideoEncoderConfig(
                        dimension = dimension,
                        height = (dimension / (9f / 14f).toDouble()).toInt(),
                        frameRate = frameRate,
                        bitrate = if ((config.bitrate() ?: 0) >= 150) config.bitrate()!! else 600
                    )

                }

                // The presenter gets a square frame (360 gives 360×360). Others get width × 6/5
                // (360 gives 432).
                LiveMode.AUDIO_VIDEO_ITEM -> {

                    setVideoEncoderConfig(
                        dimension = dimension,
                        height = if (ClientRole.PRESENT == agoraRole) {
                            dimension
                        } else {
                            (dimension / (5f / 6f).toDouble()).toInt()
                        },
                        frameRate = frameRate,
                        bitrate = bps
                    )

                }

                else -> {

                    // Covers VIDEO_LIVE and every other mode. The presenter gets width × 13/12
                    // (360 gives 390), others width × 6/5 (360 gives 432).
                    setVideoEncoderConfig(
                        dimension = dimension,
                        height = if (ClientRole.PRESENT == agoraRole) {
                            (dimension / (12.0 / 13.0)).toInt()
                        } else {
                            (dimension / (5f / 6f).toDouble()).toInt()
                        },
                        frameRate = frameRate,
                        bitrate = bps
                    )

                }
            }
            rtcEngine?.enableVideo()
        }
    }

    /**
     * Fixed-value counterpart of enableVideo(config): always 360 wide, 15 fps, bitrate 600 for
     * calls and 450 otherwise. The heights follow the same ratios, 560, 360 or 432, and 390.
     */
    private fun enableVideo() {
        // Only VIDEO_LIVE honours disableThreeVideo here, so a VIDEO_CALL still gets video when it
        // is set.
        if (liveMode == LiveMode.VIDEO_LIVE && disableThreeVideo) {
            rtcEngine?.disableVideo()
        } else {
            rtcEngine?.enableVideo()

            when (liveMode) {

                LiveMode.VIDEO_CALL -> {
                    setVideoEncoderConfig(
                        dimension = 360,
                        height = (360 / (9f / 14f).toDouble()).toInt(),
                        frameRate = 15,
                        bitrate = 600
                    )
                }

                LiveMode.AUDIO_VIDEO_ITEM -> {
                    setVideoEncoderConfig(
                        dimension = 360,
                        height = if (ClientRole.PRESENT == agoraRole) {
                            360
                        } else {
                            (360 / (5f / 6f).toDouble()).toInt()
                        },
                        frameRate = 15,
                        bitrate = 450
                    )
                }

                else -> {
                    setVideoEncoderConfig(
                        dimension = 360,
                        height = if (ClientRole.PRESENT == agoraRole) {
                            (360 / (12.0 / 13.0)).toInt()
                        } else {
                            (360 / (5f / 6f).toDouble()).toInt()
                        },
                        frameRate = 15,
                        bitrate = 450
                    )
                }
            }
            rtcEngine?.enableVideo()
        }
    }

    /**
     * Builds a watermark anchored at the top-left (0,0) in portrait and visible in the local
     * preview. Callers often pass a placeholder height and then overwrite
     * positionInPortraitMode.height from the width.
     */
    private fun getOption(width: Int, height: Int): WatermarkOptions {
        val option = WatermarkOptions()
        option.visibleInPreview = true
        val rectangle = Rectangle()
        option.positionInPortraitMode = rectangle
        rectangle.x = 0
        rectangle.y = 0
        rectangle.width = width
        rectangle.height = height
        return option
    }

    /**
     * breakRuleTime starts at 0 and leaveChannel sets it back to 0, so this is false until
     * setChannelBreakTheRule stamps the current time. It is then true for breakRuleBanPeriod
     * milliseconds, 30 000 by default. Nothing in this class re-checks it on a timer. It is
     * evaluated only when a layout or watermark refresh calls it.
     */
    private fun isChannelBreakTheRule(): Boolean {
        return System.currentTimeMillis() - breakRuleTime < breakRuleBanPeriod
    }

    /**
     * Called after each presenter layout. Once a push has succeeded, repeated layout updates do
     * not add the URL again until pushSuccess is reset by setPushSuccess(false), a join or
     * leaveChannel.
     */
    private fun pushToCDN(pushUrl: String?) {
        EngineEventHandler.logger()
            .infoPersist(
                TAG,
                "pushToCDN :: pushUrl = $pushUrl, agoraRole = $agoraRole, pushSuccess = $pushSuccess",
                true
            )
        if (ClientRole.PRESENT == agoraRole && !pushSuccess) {
            val result = rtcEngine?.addPublishStreamUrl(pushUrl, true)
            // A null result (no engine) counts as a failed push, so a later call will try again.
            pushSuccess = result?.let { it == Constants.ERR_OK } ?: false

            EngineEventHandler.logger()
                .infoPersist(
                    TAG,
                    "pushToCDN :: addPublishStreamUrl -> pushUrl = $pushUrl, result = $result",
                    true
                )
        }
    }

    /**
     * Runs on every joined setVideoCompositingLayout call. Outside the ban window, it clears all
     * watermarks, but only if a break-rule mark was added. Inside the window, it adds the mode's
     * break-rule asset again on each call, without clearing first.
     */
    private fun resetBreakRuleWaterMask() {
        val breakRule = isChannelBreakTheRule()

        if (!breakRule && breakRuleWaterAdded) {
            // 取消水印
            rtcEngine?.clearVideoWatermarks()
            breakRuleWaterAdded = false

        } else if (breakRule) {

            // Only presenters and mic speakers get the mark in the seven- and three-seat modes;
            // VIDEO_CALL applies it whatever the role, and other modes add nothing.
            when (liveMode) {

                LiveMode.AUDIO_VIDEO_ITEM -> {

                    if (agoraRole == ClientRole.PRESENT || agoraRole == ClientRole.MIC_SPEAKER) {

                        val watermarkOptions: WatermarkOptions
                        // The height of 0 in the default is a placeholder that is always replaced
                        // below.
                        if (maskWidth == 0 && maskHeight == 0) {
                            watermarkOptions = getOption(360, 0)
                        } else {
                            watermarkOptions = getOption(maskWidth, maskHeight)
                        }
                        // For the presenter, any mask size is ignored and the mark is forced to
                        // 360×360. For a mic speaker, the height is width × 6/5: the default width
                        // 360 gives 432, and a maskWidth of 300 gives 360.
                        if (agoraRole == ClientRole.PRESENT) {
                            val position = watermarkOptions.positionInPortraitMode
                            //默认值：导播1:1
                            position.width = 360
                            position.height = (position.width / 1.0).toInt()
                        } else {
                            val position = watermarkOptions.positionInPortraitMode
                            position.height = (position.width / (5f / 6f).toDouble()).toInt()
                        }

                        setWaterMarkAsset(
                            "/live_water_video7_break_rule_v3.png",
                            watermarkOptions
                        )
                    }
                }

                // Same sizing rule as the encoder. The presenter gets width × 13/12 (360 gives
                // 390), and a speaker gets width × 6/5 (360 gives 432). The supplied maskHeight is
                // replaced either way.
                LiveMode.VIDEO_LIVE -> {

                    if (agoraRole == ClientRole.PRESENT || agoraRole == ClientRole.MIC_SPEAKER) {

                        val watermarkOptions = if (maskWidth == 0 && maskHeight == 0) {
                            getOption(360, 0)
                        }else {
                            getOption(maskWidth, maskHeight)
                        }
                        if (agoraRole == ClientRole.PRESENT) {
                            val rect = watermarkOptions.positionInPortraitMode
                            rect.height = (rect.width / (12.0 / 13.0)).toInt()
                        } else {
                            val rect = watermarkOptions.positionInPortraitMode
                            rect.height = (rect.width / (5f / 6f).toDouble()).toInt()
                        }
                        setWaterMarkAsset(
                            "/live_water_video3_break_rule_v3.png",
                            watermarkOptions
                        )

                    }
                }

                // Unlike the other modes, the mask size is used as given and the default is a full
                // 360×560 call frame matching the VIDEO_CALL encoder.
                LiveMode.VIDEO_CALL -> {
                    val watermarkOptions = if (maskWidth == 0 && maskHeight == 0) {
                        getOption(360, 560)
                    }else {
                        getOption(maskWidth, maskHeight)
                    }

                    EngineEventHandler.logger().debug(TAG, "maskWidth = $maskWidth, maskHeight = $maskHeight")

                    setWaterMarkAsset(
                        "/live_water_video3_break_rule_v3.png",
                        watermarkOptions
                    )
                }
                else -> {
                    // no-ops
                }
            }
        }
    }

    /**
     * Audio-only modes still need a transcoding for the CDN push. Every positive uid is placed
     * over the whole canvas at (0,0), and non-positive uids are skipped. An empty array returns
     * before any transcoding is set, so the previous one stays in effect.
     */
    private fun setAudioTranscoding(vararg uidArray: Int) {
        EngineEventHandler.logger()
            .infoPersist(TAG, "setAudioTranscoding :: uidArray = ${uidArray.contentToString()}", true)

        if (uidArray.isEmpty()) {
            return
        }

        val transcoding = LiveTranscoding()

        transcoding.width = LiveMode.AUDIO_LIVE.pushWidth
        transcoding.height = LiveMode.AUDIO_LIVE.pushHeight

        // 推流背景色
        transcoding.setBackgroundColor(Color.parseColor(PUSH_BG_COLOR))

        // 视频比特率(Kbps)
        transcoding.videoBitrate = 1

        // 推流帧率
        transcoding.videoFramerate = 15

        for (value in uidArray) {

            if (value > 0) {
                val user = TranscodingUser()
                user.uid = value
                user.x = 0
                user.y = 0
                user.alpha = 1.0f
                user.width = transcoding.width
                user.height = transcoding.height
                transcoding.addUser(user)
            }

        }

        rtcEngine?.setLiveTranscoding(transcoding)
        EngineEventHandler.logger().info(TAG, "setAudioTranscoding :: setLiveTranscoding end!")
    }

    /**
     * Builds the seven-seat CDN layout. During a rule-break window, it sends only the break
     * background (the custom URL if set, else the built-in one) and ignores the uids. This
     * includes an empty array, which is how setChannelBreakTheRule blanks the stream.
     */
    private fun setSevenCompositingLayout(vararg uidArray: Int) {
        val channelBreakTheRule = isChannelBreakTheRule()
        EngineEventHandler.logger()
            .infoPersist(
                TAG,
                "setSevenCompositingLayout:" + uidArray.contentToString() + ",break:" + channelBreakTheRule,
                true
            )
        val transcoding = LiveTranscoding()

        transcoding.width = LiveMode.AUDIO_VIDEO_ITEM.pushWidth
        transcoding.height = LiveMode.AUDIO_VIDEO_ITEM.pushHeight

        transcoding.setBackgroundColor(Color.parseColor("#4c3255"))
        transcoding.videoBitrate = 680
        transcoding.videoFramerate = 15
        transcoding.videoGop = 20
        transcoding.lowLatency = true

        val backgroundImage = AgoraImage()
        backgroundImage.width = transcoding.width
        backgroundImage.height = transcoding.height

        // Shared fallback for both the normal and the break background when the matching custom
        // URL is null or empty.
        val bg = "http://cdn.live.example/live_bg_video7_break_rule.jpg"
        if (channelBreakTheRule) {
            EngineEventHandler.logger().warn(TAG, "break the rule")

            backgroundImage.url = if (TextUtils.isEmpty(sevenVideoBreakBgUrl)) bg else sevenVideoBreakBgUrl
            transcoding.backgroundImage = backgroundImage
            rtcEngine?.setLiveTranscoding(transcoding)
            return
        }
        EngineEventHandler.logger().info(TAG, "channel is normal")

        backgroundImage.url = if (TextUtils.isEmpty(sevenVideoBgUrl)) bg else sevenVideoBgUrl

        // In the normal state an empty uid list returns before any transcoding is sent, so the
        // previous layout stays.
        if (uidArray.isEmpty()) {
            return
        }

        transcoding.backgroundImage = backgroundImage
        // More than seven uids sends a transcoding with only the background and no users.
        if (uidArray.size <= 7) {

            // Slot 0 is a square of one third of the canvas width at the top-left, and it is added
            // without the positive-uid check that the other slots use. If pushWidth were 360, it
            // would be 120×120.
            val mainScreen = TranscodingUser().also {
                it.uid = uidArray[0]
                it.x = 0
                it.y = 0
                it.alpha = 1.0f
                it.width = (transcoding.width * (1f / 3f).toDouble()).toInt()
                it.height = (it.width / (1.0)).toInt()
                transcoding.addUser(it)
            }

            // Secondary tiles are one third of the width and width × 6/5 tall. With a 360 canvas,
            // that is 120×144.
            val secondaryScreenWidth = (transcoding.width * (1f / 3f).toDouble()).toInt()
            val secondaryScreenHeight = (secondaryScreenWidth / (5f / 6f).toDouble()).toInt()

            for (i in 1 until uidArray.size) {

                if (uidArray[i] > 0) {

                    val user = TranscodingUser()
                    user.uid = uidArray[i]

                    // The tiles form two rows of three under the main tile. Indices 1–3 fill the
                    // first row and 4–6 the second, with columns at x 0, w and 2w. For example,
                    // index 5 lands at x = 120, y = 120 + 144 = 264 on a 360 canvas.
                    user.x =
                        when (i) {
                            2, 5 -> secondaryScreenWidth
                            3, 6 -> secondaryScreenWidth * 2
                            else -> 0
                        }

                    user.y = (if (i > 3) {
                        mainScreen.height + secondaryScreenHeight
                    } else {
                        mainScreen.height
                    }) + mainScreen.y

                    user.alpha = 1.0f
                    user.width = secondaryScreenWidth
                    user.height = secondaryScreenHeight
                    transcoding.addUser(user)
                }
            }
        }
        rtcEngine?.setLiveTranscoding(transcoding)
    }

    /**
     * Three-seat layout. As in the seven-seat version, a rule-break window sends only the break
     * background and returns before the uids are read. The normal background is set even when the
     * uid list turns out empty, though nothing is sent in that case.
     */
    private fun setThreeCompositingLayout(vararg uidArray: Int) {
        val channelBreakTheRule = isChannelBreakTheRule()
        EngineEventHandler.logger()
            .infoPersist(
                TAG,
                "setThreeCompositingLayout:" + uidArray.contentToString() + ",break:" + channelBreakTheRule,
                true
            )
        val transcoding = LiveTranscoding()

        transcoding.width = LiveMode.VIDEO_LIVE.pushWidth
        transcoding.height = LiveMode.VIDEO_LIVE.pushHeight

        transcoding.setBackgroundColor(Color.parseColor("#4c3255"))
        transcoding.videoBitrate = 680
        transcoding.videoFramerate = 15
        transcoding.videoGop = 10
        transcoding.lowLatency = true

        // 配置CDN高清通路
        if (openLBHQ == lbhqType) {
            EngineEventHandler.logger()
                .verbose(TAG, "setThreeCompositingLayout :: openLBHQ")
            // Only applied when the remote config value matched lbhqType in the constructor.
            transcoding.setAdvancedFeatures(lbhqType, true)
        }

        val backgroundImage = AgoraImage()

        backgroundImage.width = transcoding.width
        backgroundImage.height = transcoding.height
        if (channelBreakTheRule) {
            EngineEventHandler.logger().warn(TAG, "setThreeCompositingLayout :: break the rule")

            backgroundImage.url = "http://cdn.live.example/live_bg_video3_break_rule.jpg"
            transcoding.backgroundImage = backgroundImage
            rtcEngine?.setLiveTranscoding(transcoding)
            return
        }
        backgroundImage.url = "http://cdn.live.example/live_bg_video3.jpg"

        transcoding.backgroundImage = backgroundImage

        if (uidArray.isEmpty()) return

        // More than three uids sends only the background, with no users.
        if (uidArray.size <= 3) {

            // The main tile is 42.5 % of the canvas width and width × 13/12 tall, which matches
            // the presenter encoder ratio. Its x is half of the remaining 57.5 %, so it is centred
            // horizontally.
            val mainScreen = TranscodingUser().also {
                it.uid = uidArray[0]
                it.x = (transcoding.width * 0.575).toInt() / 2
                it.y = 0
                it.width = (transcoding.width * 0.425).toInt()
                it.height = (it.width / (12.0 / 13.0)).toInt()
                transcoding.addUser(it)
            }

            //次窗口
            for (i in 1 until uidArray.size) {

                if (uidArray[i] > 0) {

                    val pkScreen = TranscodingUser()
                    pkScreen.uid = uidArray[i]
                    // Two half-width tiles sit 4 px below the main tile: index 1 at x 0 and index
                    // 2 at x W/2. Each is width × 6/5 tall, so a 360 canvas gives 180×216 tiles.
                    pkScreen.x = ((transcoding.width * 0.5) * (i - 1)).toInt()
                    pkScreen.y = mainScreen.y + 4 + mainScreen.height
                    pkScreen.width = (transcoding.width * 0.5).toInt()
                    pkScreen.height = (pkScreen.width / (5f / 6f).toDouble()).toInt()
                    transcoding.addUser(pkScreen)
                }
            }
        }

        rtcEngine?.setLiveTranscoding(transcoding)
    }

    /**
     * Side-by-side call layout. The first uid fills the left half and the second, if present, the
     * right half, each at full height. An empty array returns without touching the current
     * transcoding, and more than two uids send an empty canvas.
     */
    private fun setTwoCompositingLayout(vararg uidArray: Int) {
        EngineEventHandler.logger()
            .infoPersist(TAG, "setTwoCompositingLayout:" + uidArray.contentToString(), true)
        if (uidArray.isEmpty()) return
        val transcoding = LiveTranscoding()
        transcoding.width = LiveMode.VIDEO_CALL.pushWidth
        transcoding.height = LiveMode.VIDEO_CALL.pushHeight
        transcoding.setBackgroundColor(Color.parseColor(this.PUSH_BG_COLOR))

        if (uidArray.size <= 2) {

            TranscodingUser().also {
                it.uid = uidArray[0]
                it.x = 0
                it.y = 0
                it.width = transcoding.width / 2
                it.height = transcoding.height
                transcoding.addUser(it)
            }

            if (uidArray.size > 1) {

                TranscodingUser().also {
                    it.uid = uidArray[1]
                    it.x = transcoding.width / 2
                    it.y = 0
                    it.width = transcoding.width / 2
                    it.height = transcoding.height
                    transcoding.addUser(it)
                }

            }
        }

        rtcEngine?.setLiveTranscoding(transcoding)

    }

    /**
     * Every encoder configuration here is locked to portrait orientation, so the width passed as
     * dimension is the short side.
     */
    private fun setVideoEncoderConfig(
        dimension: Int,
        height: Int,
        frameRate: Int,
        bitrate: Int,
    ) {

        val encoderConfiguration = VideoEncoderConfiguration()
        encoderConfiguration.orientationMode =
            VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT
        encoderConfiguration.dimensions = VideoEncoderConfiguration.VideoDimensions(dimension,height)
        encoderConfiguration.bitrate = bitrate
        encoderConfiguration.frameRate = frameRate

        rtcEngine?.setVideoEncoderConfiguration(encoderConfiguration)
    }

    /**
     * The "/assets" prefix turns a bundled asset name into the path form passed to
     * addVideoWatermark. Setting the flag here is what later lets resetBreakRuleWaterMask clear
     * the mark.
     */
    private fun setWaterMarkAsset(assetPath: String, options: WatermarkOptions) {
        val file = "/assets$assetPath"
        rtcEngine?.addVideoWatermark(file, options)
        breakRuleWaterAdded = true
    }

    /**
     * Clears every watermark first, including a break-rule mark, so only the given file remains.
     */
    private fun setWaterMarkFile(filePath: String, options: WatermarkOptions) {
        rtcEngine?.clearVideoWatermarks()
        rtcEngine?.addVideoWatermark(filePath, options)
    }

    override fun adjustAudioMixingVolume(volume: Int) {
        if (rtcEngine != null && rtcEngine != null) {
            rtcEngine?.adjustAudioMixingVolume(volume)
        }
    }

    /**
     * Role switch without a config. Audio is unmuted for any role, and video uses the fixed
     * 360-wide encoder presets. Because muteLocalAudioStream also calls updateRoute in the audio
     * modes, the route is refreshed twice there.
     */
    override fun changeRole(clientRole: ClientRole) {
        EngineEventHandler.logger().info(TAG, "changeRole :: clientRole = $clientRole")
        agoraRole = clientRole

        rtcEngine?.setClientRole(clientRole.value)

        muteLocalAudioStream(false)

        // Audience members keep their current audio and video enable state; only other roles turn
        // audio, and video in the video modes, back on.
        if (clientRole != ClientRole.AUDIENCE) {
            rtcEngine?.enableAudio()
            if (liveMode == LiveMode.VIDEO_LIVE || liveMode == LiveMode.VIDEO_CALL || liveMode == LiveMode.AUDIO_VIDEO_ITEM) {
                enableVideo()
            }
        }

        if (liveMode == LiveMode.AUDIO_LIVE || liveMode == LiveMode.SMALL_TEAM || liveMode == LiveMode.MASK_LIVE){
            updateRoute()
        }
    }

    override fun clearBreakRuleListener() {
        breakRuleListeners.clear()
    }

    override fun clearEventHandler() {
        EngineEventHandler.logger().info(TAG, "clearEventHandler :: ")
        eventHandler.clearListeners()
    }

    override fun clearWatermark() {
        rtcEngine?.clearVideoWatermarks()
    }

    /**
     * Any exception from the engine while destroying the sub-channel is swallowed.
     */
    override fun destroyRtcChannel(channel: RtcChannel) {

        channel?.also {
            try {
                rtcEngine?.destroyRtcChannel(it)
            } catch (e: Exception) {
                // ignored
            }
        }
    }

    override fun disableThreeVideo(disableThreeVideo: Boolean) {
        this.disableThreeVideo = disableThreeVideo
    }

    override fun enableLocalVideo(enabled: Boolean) {
        if (rtcEngine != null && rtcEngine != null) {
            rtcEngine?.enableLocalVideo(enabled)
        }
    }

    /**
     * Returns 50 when there is no engine.
     */
    override fun getAudioMixingVolume(): Int {
        return if (rtcEngine != null && rtcEngine != null) rtcEngine!!.getAudioMixingPlayoutVolume() else 50
    }

    /**
     * Creates a new renderer view on each call. The user's own uid is bound as the mirrored local
     * preview, and any other uid as a remote stream in that channel. Both use hidden render mode,
     * which fills the view and crops the overflow.
     */
    override fun getSurfaceView(userId: Int, channelId: String?): TextureView? {

        val videoView = RtcEngineFactory.createRendererView(context, rtcServiceType)
        if (userId == uid) {

            rtcEngine?.setLocalVideoMirrorMode(Constants.VIDEO_MIRROR_MODE_ENABLED)

            rtcEngine?.setupLocalVideo(
                VideoCanvas(
                    videoView,
                    Constants.RENDER_MODE_HIDDEN,
                    channelId,
                    userId
                )
            )

        } else {

            rtcEngine?.setupRemoteVideo(
                VideoCanvas(videoView, Constants.RENDER_MODE_HIDDEN, channelId, userId)
            )

        }

        return videoView
    }

    override fun isJoinChannelInvoked(): Boolean {
        return mIsJoinChannelInvoked
    }

    override fun isSpeakerphoneEnabled(): Boolean {
        return rtcEngine?.let {
            rtcEngine!!.isSpeakerphoneEnabled()
        } ?: false
    }

    /**
     * Joins using the token, push URL and channel id last stored by saveData.
     */
    override fun joinChannel(clientRole: ClientRole) {
        joinChannel(accessToken, pushUrl, channelId, clientRole)
    }

    /**
     * Joins an additional channel as receive-only for audio. On the engine, it mutes the local
     * audio stream, enables video and disables audio, and these settings affect the whole engine,
     * not just this channel. Audio auto-subscribe is off. Without an engine, it returns null and
     * nothing is joined.
     */
    override fun joinRtcChannel(
        token: String,
        channelName: String,
        clientRole: ClientRole,
        handler: IRtcChannelEventHandler,
    ): RtcChannel? {

        val rtcChannel = if (rtcEngine != null) {
            val channel = rtcEngine?.createRtcChannel(channelName)

            rtcEngine?.setChannelProfile(Constants.CHANNEL_PROFILE_LIVE_BROADCASTING)
            rtcEngine?.setClientRole(clientRole.value)
            rtcEngine?.muteLocalAudioStream(true)
            rtcEngine?.enableVideo()
            rtcEngine?.disableAudio()

            channel
        } else {
            null
        }

        rtcChannel?.setRtcChannelEventHandler(handler)

        val options = ChannelMediaOptions()
        options.autoSubscribeAudio = false
        rtcChannel?.joinChannel(token, "", uid, options)

        return rtcChannel

    }

    /**
     * Unlike joinRtcChannel, it leaves audio and video state alone and subscribes to both. It
     * calls unpublish before joining, so this channel starts without publishing local streams.
     */
    override fun joinSmallTeamRtcChannel(
        token: String,
        channelName: String,
        clientRole: ClientRole,
        handler: IRtcChannelEventHandler
    ): RtcChannel? {

        val rtcChannel = if (rtcEngine != null) {
            val channel = rtcEngine?.createRtcChannel(channelName)

            rtcEngine?.setChannelProfile(Constants.CHANNEL_PROFILE_LIVE_BROADCASTING)
            rtcEngine?.setClientRole(clientRole.value)

            channel
        } else {
            null
        }

        rtcChannel?.setRtcChannelEventHandler(handler)

        val options = ChannelMediaOptions()
        options.autoSubscribeAudio = true
        options.autoSubscribeVideo = true
        rtcChannel?.unpublish()
        rtcChannel?.joinChannel(token, "", uid, options)

        return rtcChannel
    }

    /**
     * setPushSuccess(false) runs first, while agoraRole and pushUrl are still set, so a
     * presenter's CDN URL is removed before anything is cleared. agoraRole, liveMode, pushUrl and
     * the stored tokens are kept. Clearing breakRuleTime ends any ban window at once.
     */
    override fun leaveChannel() {
        EngineEventHandler.logger().infoPersist(TAG, "leaveChannel :: mainThread = ${isMainProcess(context)}", true)
        setPushSuccess(false)
        rtcEngine?.disableAudio()
        rtcEngine?.disableVideo()
        rtcEngine?.leaveChannel()
        channelJoined = false
        mIsJoinChannelInvoked = false
        sevenVideoBreakBgUrl = ""
        sevenVideoBgUrl = ""
        isKtvMode = false
        breakRuleWaterAdded = false
        disableThreeVideo = false
        breakRuleTime = 0
    }

    override fun leaveRtcChannel(channel: RtcChannel) {

        channel?.also {
            try {
                rtcEngine?.leaveRtcChannel(it)
            } catch (e: Exception) {
                // ignored
            }
        }
    }

    override fun muteAllRemoteAudioStream(muted: Boolean) {
        if (rtcEngine != null && rtcEngine != null) {
            rtcEngine?.muteAllRemoteAudioStreams(muted)
        }
    }

    override fun muteAllRemoteVideoStream(muted: Boolean) {
        if (rtcEngine != null && rtcEngine != null) {
            rtcEngine?.muteAllRemoteVideoStreams(muted)
        }
    }

    /**
     * For the audio-style modes, every local mute change also refreshes the audio route.
     */
    override fun muteLocalAudioStream(muted: Boolean) {
        rtcEngine?.muteLocalAudioStream(muted)

        if (liveMode == LiveMode.AUDIO_LIVE || liveMode == LiveMode.SMALL_TEAM || liveMode == LiveMode.MASK_LIVE){
            updateRoute()
        }
    }

    override fun muteLocalVideoStream(muted: Boolean) {
        rtcEngine?.muteLocalVideoStream(muted)

        if (liveMode == LiveMode.AUDIO_LIVE || liveMode == LiveMode.SMALL_TEAM || liveMode == LiveMode.MASK_LIVE){
            updateRoute()
        }
    }

    override fun muteRemoteAudioStream(userId: Int, muted: Boolean) {
        if (rtcEngine != null && rtcEngine != null) {
            rtcEngine?.muteRemoteAudioStream(userId, muted)
        }
    }

    /**
     * Forwards the engine's first-local-frame event to the registered ReadyCallback.
     */
    override fun onFirstLoaclFrame() {
        EngineEventHandler.logger().debug("onFirstLocalFrame", "agoramanager :: onFirstFramePreView()")
        loaclFramePreviewListener!!.onReady()
    }

    override fun playEffect(soundId: Int, filePath: String?, loopCount: Int) {
        if (rtcEngine != null && rtcEngine != null) {
            rtcEngine?.playEffect(soundId, filePath, loopCount, 1.0, 0.0, 100.0, false)
        }
    }

    /**
     * Does nothing except log an error when there is no engine or the path is null or empty.
     * Otherwise it starts audio mixing from startPosition.
     */
    override fun playMusic(filePath: String, startPosition: Int) {

        if (rtcEngine == null || TextUtils.isEmpty(filePath)) {
            EngineEventHandler.logger()
                .error(
                    TAG,
                    "playMusic :: error, something wrong, filePath = $filePath"
                )
            return
        }

        EngineEventHandler.logger()
            .info(TAG, "playMusic :: filePath = $filePath")

        rtcEngine?.startAudioMixing(filePath, false, false, 1, startPosition)
    }

    /**
     * Registering replaces the previous listener rather than adding one, so only the most recent
     * registration gets break-rule callbacks.
     */
    override fun registerBreakRuleListener(listener: BreakRuleListener) {
        if (breakRuleListeners.size >= 1) {
            breakRuleListeners.removeAt(0)
        }
        breakRuleListeners.add(listener)
    }

    override fun registerEventHandler(handler: RtcEventListener2) {
        EngineEventHandler.logger().info(TAG, "registerEventHandler :: ")
        eventHandler.addListener(handler)

    }

    override fun registerFirstLocalFrameListener(loaclFramePreviewListener: ReadyCallback) {
        this.loaclFramePreviewListener = loaclFramePreviewListener
    }

    override fun registerNoNameAuthListener(noNameAuthlistener: NoNameAuthCallback?) {
        this.noNameAuthlistener = noNameAuthlistener
    }

    /**
     * Removes the URL regardless of pushSuccess and leaves pushSuccess unchanged; non-presenters
     * or an empty URL only log "skipped".
     */
    override fun removePushStream() {
        if (!TextUtils.isEmpty(pushUrl) && ClientRole.PRESENT == agoraRole) {
            val result = rtcEngine?.removePublishStreamUrl(pushUrl)

            EngineEventHandler.logger()
                .infoPersist(
                    TAG,
                    "removePushStream :: pushUrl = $pushUrl, agoraRole = $agoraRole, pushSuccess = $pushSuccess, result = $result",
                    true
                )

        }else {
            EngineEventHandler.logger().infoPersist(TAG, "removePushStream :: skipped", true)
        }
    }

    /**
     * setPushSuccess(false) removes the presenter's CDN URL if a push had succeeded, before the
     * join flags are cleared.
     */
    override fun resetAgoraManagerParams() {
        EngineEventHandler.logger().warn(TAG, "resetAgoraManagerParams ::")

        setPushSuccess(false)
        channelJoined = false
        mIsJoinChannelInvoked = false
    }

    /**
     * Turns audio off and on again to restart it on the existing engine.
     */
    override fun resetAudio() {
        if(null != rtcEngine){
            rtcEngine?.disableAudio()
            rtcEngine?.enableAudio()
        }
    }

    /**
     * Applies the audio route again for the current outputs; getInstance refreshes it on every
     * call.
     */
    private fun updateRoute() {
        AudioRouteManager.getInstance(context)
    }

    /**
     * Turns the speakerphone on and passes true to the callback when no external headset is
     * connected. With a headset, it turns the speakerphone off and passes false.
     */
    override fun resetHeadSet(callback: ((Boolean) -> Unit)?) {
        if (!AudioRouteManager.getInstance(context).hasExternalHeadset()) {
            AudioRouteManager.getInstance(context).enableSpeakerphone()
            callback?.invoke(true)
        }else{
            AudioRouteManager.getInstance(context).disableSpeakerphone()
            callback?.invoke(false)
        }
    }

    /**
     * Once the channel is joined, the call's audio goes to the speaker unless a headset is
     * plugged in.
     */
    override fun handleJoinSuccess() {
        resetHeadSet()
    }

    /**
     * Unlike pushToCDN, this ignores pushSuccess and tries again whenever the user is the
     * presenter and the URL is not empty.
     */
    override fun retryPushToCDN() {
        EngineEventHandler.logger()
            .infoPersist(
                TAG,
                "retryPushToCDN :: pushUrl = $pushUrl, agoraRole = $agoraRole, pushSuccess = $pushSuccess",
                true
            )
        if (ClientRole.PRESENT == agoraRole && !TextUtils.isEmpty(pushUrl)) {
            val result = rtcEngine?.addPublishStreamUrl(pushUrl, true)
            pushSuccess = result?.let { it == Constants.ERR_OK } ?: false

            EngineEventHandler.logger()
                .infoPersist(
                    TAG,
                    "retry pushToCDN :: addPublishStreamUrl -> pushUrl = $pushUrl, result = $result",
                    true
                )
        }
    }

    /**
     * Stores the join inputs and marks that no join has been issued for them yet.
     */
    override fun saveData(accessToken: String?, pushUrl: String?, channelId: String?) {
        this.accessToken = accessToken

        this.pushUrl = pushUrl
        this.channelId = channelId
        this.mIsJoinChannelInvoked = false
    }

    override fun setAudioKtvMode(isKtvMode: Boolean) {
        this.isKtvMode = isKtvMode
    }

    /**
     * Starting the ban window here makes the layout call below see isChannelBreakTheRule() as
     * true. The empty uid array then makes the seven- and three-seat layouts send only the break
     * background, and nothing happens before setChannelJoined(true).
     */
    override fun setChannelBreakTheRule() {
        breakRuleTime = System.currentTimeMillis()

        // call this method before setVideoLayout
        val ids = IntArray(0)
        setVideoCompositingLayout(ids)
    }

    override fun setChannelJoined(channelJoined: Boolean) {
        this.channelJoined = channelJoined
        EngineEventHandler.logger()
            .debug(TAG, "channelJoined :: channelJoined = $channelJoined")
    }

    override fun setLiveMode(liveMode: LiveMode) {
        this.liveMode = liveMode
    }

    /**
     * Only the three modes with a cache file name go on; any other mode returns. A cached composed
     * image from an earlier call is shown at once, or else the bundled default. The avatar at url
     * is then loaded asynchronously to build a new image.
     */
    override fun setNoNameAuth(
        videoMode: VideoMode,
        url: String?,
    ) {

        var fileName = ""
        // The trailing ?: return only fires if videoMode is null.
        videoMode?.also { localVideoModel ->

            when (localVideoModel) {
                VideoMode.MODE_7_ROOM -> fileName = "live_water_video_7_no_name_auth_temp.png"
                VideoMode.MODE_3_ROOM -> fileName = "live_water_video_3_no_name_auth_temp.png"
                VideoMode.MODE_CALL -> fileName = "live_water_video_call_no_name_auth_temp.png"
                else -> return
            }

        } ?: return


        val file = File(context.cacheDir, fileName)
        if (file.exists()) {
            setNoNameAuthWaterMark(file.absolutePath, videoMode)
        } else {
            setNoNameAuthWaterMark("/assets/live_water_video_no_name_auth.png", videoMode)
        }

        ImageLoader
            .loadUrl(
                context,
                url,
                0,
                0,
                true,
                callback = object : BitmapCallback {
                    override fun onBitmapReady(bitmap: Bitmap?) {

                        bitmap?.also { avatarBitmap ->

                            try {

                                // The composite is drawn on a fresh ARGB_8888 bitmap the size of
                                // the bundled template, so the output always matches the
                                // template's dimensions.
                                val originalBitmap =
                                    context.assets.open("live_water_video_no_name_auth.png").use { BitmapFactory.decodeStream(it) }

                                val originalWidth = originalBitmap.width
                                val originalHeight = originalBitmap.height

                                val scaledBitmap =
                                    Bitmap.createBitmap(
                                        originalWidth,
                                        originalHeight,
                                        Bitmap.Config.ARGB_8888
                                    )

                                val canvas = Canvas(scaledBitmap)

                                canvas.drawBitmap(originalBitmap, 0F, 0F, Paint())

                                val paint = Paint()

                                // 头像中心点
                                val avatarCenterPoint =
                                    Point(originalWidth / 2, originalHeight * 96 / 248)

                                // 头像出血区域
                                val avatarBleedPadding = 50 * originalWidth / 207F

                                // The avatar box is placed relative to the template size. The
                                // centre is at half the width and 96/248 of the height, and the
                                // half-side is 50/207 of the width. For a 207×248 template, that
                                // is a centre of (103, 96) and a 100×100 avatar drawn at (53, 46).
                                val avatarWidth = avatarBleedPadding * 2
                                val avatarHeight = avatarBleedPadding * 2

                                val x = avatarCenterPoint.x - avatarBleedPadding
                                val y = avatarCenterPoint.y - avatarBleedPadding


                                paint.style = Paint.Style.FILL
                                paint.color = Color.parseColor("#FF50E3C2")
                                // The filled circle's radius is 55/207 of the width, 5/207 wider
                                // than the avatar's half-side. It shows as a ring around the
                                // avatar; for a 207-wide template, the radius is 55.
                                canvas.drawCircle(
                                    avatarCenterPoint.x.toFloat(),
                                    avatarCenterPoint.y.toFloat(),
                                    55 * originalWidth / 207F,
                                    paint
                                )

                                // Scales the avatar separately on x and y to fill the box exactly,
                                // so a non-square avatar is stretched.
                                val matrix = Matrix().also {
                                    it.preScale(
                                        avatarWidth / avatarBitmap.width,
                                        avatarHeight / avatarBitmap.height
                                    )
                                }

                                val avatarScaledBitmap = Bitmap.createBitmap(
                                    avatarBitmap,
                                    0,
                                    0,
                                    avatarBitmap.width,
                                    avatarBitmap.height,
                                    matrix,
                                    false
                                )

                                canvas.drawBitmap(
                                    avatarScaledBitmap,
                                    x,
                                    y,
                                    Paint()
                                )

                                // The same cache file name is used for every call in one mode, so
                                // a new avatar overwrites the previous composite.
                                val file = File(context.cacheDir, fileName)
                                if (file.exists()) {
                                    file.delete()
                                }
                                file.createNewFile()
                                FileOutputStream(file).use { destOutputStream ->
                                    scaledBitmap.compress(Bitmap.CompressFormat.PNG, 100, destOutputStream)
                                }
                                scaledBitmap.recycle()
                                avatarScaledBitmap.recycle()

                                // The image callback may not run on the main thread, so the
                                // watermark update is posted to the main thread. Any exception
                                // while composing is only printed, and the watermark already shown
                                // stays.
                                ThreadUtils.runOnMainThread {
                                    setNoNameAuthWaterMark(file.absolutePath, videoMode)
                                }

                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                    }
                }
            )

    }

    /**
     * Picks a width per mode: 360, 364 or 344. The mode-specific height is then always replaced by
     * a role-based one. The presenter gets width × 13/12 and others width × 6/5, so MODE_CALL's
     * 624 becomes 372 or 412.
     */
    override fun setNoNameAuthWaterMark(
        filePath: String,
        videoMode: VideoMode,
    ) {
        val options = when (videoMode) {

            VideoMode.MODE_3_ROOM -> {
                getOption(360, (360 / (5f / 6f).toDouble()).toInt()).also {
                    val position = it.positionInPortraitMode
                    position.height = (position.width / (5f / 6f).toDouble()).toInt()
                }
            }

            VideoMode.MODE_7_ROOM -> {
                getOption(364, 0).also {
                    val position = it.positionInPortraitMode
                    position.height = (position.width / (5f / 6f).toDouble()).toInt()
                }
            }

            VideoMode.MODE_CALL -> {
                getOption(344, 624)
            }

            else -> return
        }

        if (agoraRole == ClientRole.PRESENT) {
            val rect: Rectangle = options.positionInPortraitMode
            rect.height = (rect.width / (12.0 / 13.0)).toInt()
        } else {
            val rect: Rectangle = options.positionInPortraitMode
            rect.height = (rect.width / (5f / 6f).toDouble()).toInt()
        }

        // Replaces every current watermark, including a break-rule mark, with this image.
        setWaterMarkFile(filePath, options)

        // Only the three-seat mode tells the listener the file path, so it can show the image
        // locally.
        noNameAuthlistener?.takeIf { videoMode == VideoMode.MODE_3_ROOM }?.also {
            it.showLocalNoNameAuthIv(filePath)
        }

    }

    /**
     * A change from true to false removes the presenter's publish URL from the engine. The log
     * shows both the new and old value.
     */
    override fun setPushSuccess(pushSuccess: Boolean) {
        EngineEventHandler.logger()
            .infoPersist(
                TAG,
                "setPushSuccess :: pushUrl = $pushUrl, agoraRole = $agoraRole, pushSuccess = $pushSuccess" +
                        " this.pushSuccess = ${this.pushSuccess}",
                true
            )
        // Going from false to false, or setting true, does not touch the engine.
        if (this.pushSuccess && !pushSuccess) {
            pushUrl?.takeIf { ClientRole.PRESENT == agoraRole }
                ?.also {
                    val result = rtcEngine?.removePublishStreamUrl(it)

                    EngineEventHandler.logger()
                        .infoPersist(
                            TAG,
                            "setPushSuccess :: removePublish : url = $pushUrl, result = $result",
                            true
                        )

                }

        }
        this.pushSuccess = pushSuccess
    }

    /**
     * Null or empty values are ignored, keeping the previous URL.
     */
    override fun setPushUrl(pushUrl: String) {
        if (!TextUtils.isEmpty(pushUrl)) {
            this.pushUrl = pushUrl
        }
    }

    override fun setSevenVideoBgUrl(sevenVideoBgUrl: String) {
        this.sevenVideoBgUrl = sevenVideoBgUrl
    }

    override fun setSevenVideoBreakBgUrl(sevenVideoBreakBgUrl: String) {
        this.sevenVideoBreakBgUrl = sevenVideoBreakBgUrl
    }

    /**
     * Overwrites pushUrl even with null before running the layout, so a null here makes the
     * following pushToCDN push a null URL.
     */
    override fun setVideoCompositingLayout(uidArray: IntArray, pushUrl: String?) {
        this.pushUrl = pushUrl

        setVideoCompositingLayout(uidArray)
    }

    /**
     * Only used while a rule-break window is active. Passing 0, 0 goes back to the per-mode
     * defaults.
     */
    override fun setWaterMaskSize(maskWidth: Int, maskHeight: Int) {
        this.maskWidth = maskWidth
        this.maskHeight = maskHeight
    }

    override fun stopAudioMixing() {
        rtcEngine?.also { it.stopAudioMixing() }
    }

    /**
     * Same effect as stopAudioMixing; the early return only skips when there is no engine.
     */
    override fun stopMusic() {
        rtcEngine?:return

        rtcEngine?.also { it.stopAudioMixing() }
    }

    /**
     * Returns the state the engine reports after the change, or false without an engine.
     */
    override fun switchSpeakerPhone(enabled: Boolean): Boolean {
        rtcEngine?.setEnableSpeakerphone(enabled)

        return rtcEngine?.let {
            rtcEngine?.isSpeakerphoneEnabled()
        } ?: false

    }

    /**
     * Removing a listener that is not in the list does nothing.
     */
    override fun unRegisterBreakRuleListener(listener: BreakRuleListener) {
        breakRuleListeners.remove(listener)
    }

    override fun unRegisterEventHandler(handler: RtcEventListener2) {
        EngineEventHandler.logger()
            .info(TAG, "unRegisterEventHandler :: eventHandler = ${handler != null}")
        eventHandler.removeListener(handler)
    }

    override fun unRegisterNoNameAuthListener() {
        this.noNameAuthlistener = null
    }

    /**
     * Joins with the stored token, push URL and channel id, using the config-based encoder limits.
     */
    override fun joinChannel(clientRole: ClientRole, config: VideoConfig) {
        joinChannel(
            accessToken,
            pushUrl,
            channelId,
            clientRole,
            config
        )

    }

    /**
     * agoraRole must be assigned before enableVideo, because the encoder height depends on the
     * role. Video is only set up when setLiveMode chose one of the three video modes. A null
     * liveMode skips both video and the audio-profile choice.
     */
    override fun joinChannel(
        token: String?,
        pushUrl: String?,
        channelId: String?,
        clientRole: ClientRole,
        enableH265: Boolean
    ) {
        EngineEventHandler.logger()
            .infoPersist(
                TAG,
                "joinChannel :: mainThread = ${isMainProcess(context)}" +
                        ",channelId=$channelId" +
                        ",uid=$uid" +
                        ",accessToken = ${token?.let { "***" }}, pushUrl = $pushUrl, agoraRole = $clientRole, enableH265 = $enableH265"
            , true)
        agoraRole = clientRole
        this.pushUrl = pushUrl
        pushSuccess = false
        mIsJoinChannelInvoked = true
        rtcEngine?.setChannelProfile(Constants.CHANNEL_PROFILE_LIVE_BROADCASTING)
        rtcEngine?.enableAudio()
        // The fixed 360-wide presets are used here, not a VideoConfig.
        if (liveMode == LiveMode.VIDEO_LIVE || liveMode == LiveMode.VIDEO_CALL || liveMode == LiveMode.AUDIO_VIDEO_ITEM) {
            enableVideo()
        }

        rtcEngine?.enableAudioVolumeIndication(255, 3, true)
        rtcEngine?.setClientRole(clientRole.value)
        rtcEngine?.muteLocalAudioStream(false)

        // The three engine parameters are only sent when H.265 is requested, and before the join.
        if (enableH265) {
            //   =========================== 以下为H265开启 START ======================

            // 开启h265解码器
            rtcEngine?.setParameters("{\"che.video.h265_dec_enable\":true}")
            // 开启h265
            rtcEngine?.setParameters("{\"che.video.hw265_enc_enable\":1}")
            // 修改编码器类型
            rtcEngine?.setParameters("{\"che.video.videoCodecIndex\":2}")
            //   =========================== 以下为H265开启 END ======================
        }

        // MASK_LIVE always sets an audio profile and picks between two depending on KTV mode.
        // AUDIO_LIVE and SMALL_TEAM set one only in KTV mode.
        when (liveMode) {

            LiveMode.MASK_LIVE -> {
                if (isKtvMode) {
                    rtcEngine?.setAudioProfile(3, 0)
                } else {
                    rtcEngine?.setAudioProfile(2, 1)
                }
            }

            LiveMode.AUDIO_LIVE, LiveMode.SMALL_TEAM -> {
                if (isKtvMode) {
                    rtcEngine?.setAudioProfile(3, 0)
                }
            }

            else -> {
                // no-ops
            }
        }

        // Only the presenter passes the CDN URL, as a JSON object {"cdnUrl": url}, in the join's
        // extra-info argument. Everyone else passes "".
        val encodePushUrl = if (clientRole == ClientRole.PRESENT) {
            try {
                JSONObject().also {
                    it.put("cdnUrl", pushUrl)
                }.toString()
            } catch (e: Exception) {
                ""
            }
        } else {
            ""
        }

        // A new VideoSource replaces any previous one on every join through this overload.
        videoSource = VideoSource().also {
            rtcEngine?.setVideoSource(it)
        }

        // The stored uid is used for every join. Success is not reported here: setChannelJoined
        // must be called afterwards for layouts to run.
        rtcEngine?.joinChannel(token, channelId, encodePushUrl, uid)

        EngineEventHandler.logger().info(TAG, "rtcEngine is $rtcEngine")

    }

    /**
     * A message's ban_peroid replaces the ban length for this and all later breaks, until it is
     * replaced again. The new window starts at once, then the presenter alone sees a toast with
     * the message or a built-in default text.
     */
    override fun setChannelBreakTheRule(context: Context?, msg: BreakTheRoleMsg?) {

        breakRuleBanPeriod = msg?.ban_peroid ?: breakRuleBanPeriod
        setChannelBreakTheRule()
        if (agoraRole == ClientRole.PRESENT) {

            ToastUtils.show(
                if (msg != null && !TextUtils.isEmpty(msg.msg)) {
                    msg.msg
                } else {
                    "涉嫌违规，系统审查中!!!"
                }
            )

        }

    }

    /**
     * Entry point for layout changes. Before setChannelJoined(true) it does nothing, not even a
     * watermark or listener update.
     */
    override fun setVideoCompositingLayout(uidArray: IntArray) {
        EngineEventHandler.logger()
            .infoPersist(
                TAG,
                "setVideoCompositingLayout :: channelJoined = $channelJoined" +
                        ", agoraRole = $agoraRole, liveMode = $liveMode, pushurl = $pushUrl", true
            )

        if (!channelJoined) {
            return
        }

        // The watermark is refreshed for every role, because speakers and call peers also get
        // break-rule marks.
        resetBreakRuleWaterMask()

        // Listeners receive the current state on every call, even when it has not changed since
        // the last call.
        breakRuleListeners.forEach {
            it?.onBreakRuleStateChange(isChannelBreakTheRule())
        }

        if (ClientRole.PRESENT == agoraRole) {

            when (liveMode) {

                LiveMode.VIDEO_CALL -> {
                    setTwoCompositingLayout(*uidArray)
                }

                LiveMode.VIDEO_LIVE -> {
                    setThreeCompositingLayout(*uidArray)
                }

                LiveMode.AUDIO_VIDEO_ITEM -> {
                    setSevenCompositingLayout(*uidArray)
                }

                LiveMode.AUDIO_LIVE, LiveMode.SMALL_TEAM, LiveMode.MASK_LIVE -> {
                    setAudioTranscoding(*uidArray)
                }

                else -> {
                    //no-ops
                }
            }
            // Publishing comes after the transcoding so the first push already carries the new
            // layout. Other modes (else branch) still reach this push.
            pushToCDN(pushUrl)
        }
    }
    /**
     * Same as changeRole(clientRole), except video uses the config-driven encoder limits.
     */
    override fun changeRole(clientRole: ClientRole, config: VideoConfig) {
        EngineEventHandler.logger().info(TAG, "changeRole :: clientRole = $clientRole")
        agoraRole = clientRole

        rtcEngine?.setClientRole(clientRole.value)

        muteLocalAudioStream(false)

        if (clientRole != ClientRole.AUDIENCE) {
            rtcEngine?.enableAudio()
            if (liveMode == LiveMode.VIDEO_LIVE || liveMode == LiveMode.VIDEO_CALL || liveMode == LiveMode.AUDIO_VIDEO_ITEM) {
                enableVideo(config)
            }
        }

        if (liveMode == LiveMode.AUDIO_LIVE || liveMode == LiveMode.SMALL_TEAM || liveMode == LiveMode.MASK_LIVE){
            updateRoute()
        }
    }

    /**
     * Config-based join. Unlike the H.265 overload, it sends no codec parameters and sets no audio
     * profile for MASK_LIVE. It also installs no VideoSource, so any VideoSource installed by an
     * earlier join stays on the engine.
     */
    override fun joinChannel(
        token: String?,
        pushUrl: String?,
        channelId: String?,
        clientRole: ClientRole,
        config: VideoConfig
    ) {
        EngineEventHandler.logger().debug(
            TAG, "accessToken=${token?.let { "***" }}" +
                    ", pushUrl=$pushUrl, channelId = $channelId, clientRole=$clientRole, configu=$config"
        )

        agoraRole = clientRole
        this.pushUrl = pushUrl
        pushSuccess = false
        mIsJoinChannelInvoked = true
        rtcEngine?.setChannelProfile(Constants.CHANNEL_PROFILE_LIVE_BROADCASTING)
        rtcEngine?.enableAudio()
        if (liveMode == LiveMode.VIDEO_LIVE || liveMode == LiveMode.VIDEO_CALL || liveMode == LiveMode.AUDIO_VIDEO_ITEM) {
            enableVideo(config)
        }

        rtcEngine?.enableAudioVolumeIndication(255, 3, true)
        rtcEngine?.setClientRole(clientRole.value)
        rtcEngine?.muteLocalAudioStream(false)

        // Only the KTV audio profile for AUDIO_LIVE and SMALL_TEAM is applied here.
        when (liveMode) {

            LiveMode.AUDIO_LIVE, LiveMode.SMALL_TEAM -> {
                if (isKtvMode) {
                    rtcEngine?.setAudioProfile(3, 0)
                }
            }

            else -> {}
        }

        val encodePushUrl =
            if (clientRole == ClientRole.PRESENT) {
                try {
                    JSONObject().also {
                        it.put("cdnUrl", pushUrl)
                    }.toString()
                } catch (e: Exception) {
                    ""
                }
            } else {
                ""
            }

        rtcEngine?.joinChannel(token, channelId, encodePushUrl, uid)
    }

}
