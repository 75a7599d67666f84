/*
 * Runs a background polling loop that keeps asking LiveRepository for a live match until it is
 * stopped. startMatch posts matchTask on the main-thread handler, matchTask calls requestMatch
 * when conditions allow, and each request callback posts the task again with a delay taken from
 * the result. Progress is broadcast as MatchStateEvent, and incoming MatchStateEvent, desktop,
 * room-finish and logout events steer currentState, requestDisabled and the retry countdown.
 * onCreate and onDestroy must pair the EventBus registration and the pay_result observer, since
 * both outlive any screen.
 */
package com.obdavex.live.api.ui.match

import android.app.Service
import android.content.Intent
import android.os.CountDownTimer
import android.os.Handler
import android.os.IBinder
import android.os.Looper

import androidx.lifecycle.Observer

import apm.sdk.ApmSdk
import app.analytics.Analytics
import app.analytics.sensors.UserPlugin
import app.member.MemberManager
import app.member.event.KickOutEvent
import app.navigation.NavigationManager
import app.common.event.EventBusUtils
import common.ui.DialogHelper
import live.config.LiveConfig
import app.live.presenter.RoomMemberHelper
import app.live.event.VideoMatchWaitEvent
import app.live.repository.LiveRepository

import com.obdavex.feature.live.common.data.bean.MatchResultBean
import com.obdavex.feature.live.common.data.event.DesktopEvent
import com.obdavex.feature.live.common.data.event.MatchStateEvent
import com.obdavex.feature.live.common.data.event.MatchStateEvent.MatchState.*
import com.obdavex.live.api.data.event.EventLiveFinish
import com.garsavo.event.EventEnterRoom
import com.daltavia.core.common.utils.lifecycle.LifecycleEventBus
import com.daltavia.core.pay.common.bean.PayResult

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 *直播配对服务
 */
class MatchLiveService : Service() {
    private var enterRoomTime: Long = 0L
    private var retryTimer: CountDownTimer? = null
    /**
     * Start time of the previous request; it stays 0 until the first callback, so the first logged
     * interval equals the whole epoch timestamp.
     */
    private var lastRequestTime = 0L

    /**
     * Keeps retryCountDown from starting the same timer twice while it is running; it is cleared
     * in onFinish.
     */
    private var isCountingDown = false
    /**
     * Set from DesktopEvent; while true, matchTask skips the request and only reschedules itself.
     */
    private var requestDisabled = false
    private var isDestroyed = false
    private var payObserver: Observer<PayResult>? = null

    private val TAG: String = "MatchLiveService"

    private var currentState = MATCH_STATUS_PENDING //初始状态为服务初始态

    /**
     * Sent with each request and then incremented, so the first request sends 2 and leaves 3; the
     * retry countdown resets it to 1.
     */
    private var requestCount = 2 //当前请求次数
    /**
     * Delay before the next matchTask run: 5000 ms by default, 10000 ms after a response reporting
     * match_success.
     */
    private var matchDelay: Long = 5000

    private val handler = Handler(Looper.getMainLooper())

    /**
     * A request is made only if the top fragment's class is not in pauseMatchPageList, requests
     * are enabled, and the state is SEARCHING or STARTED; otherwise the task reposts itself after
     * matchDelay and checks again.
     */
    private val matchTask = object :Runnable{
        override fun run() {
            try {
                val config = LiveConfig
                val excludedClass  = config.config2.pauseMatchPageList
                val fragment = NavigationManager.getCurrentFragment()
                if (excludedClass.none { it == fragment?.javaClass }  && !isRequestDisabled()) {
                    if (currentState == MATCH_STATUS_SEARCHING ||
                        currentState == MATCH_STATE_STARTED
                    ) {
                        config.logger.info(TAG, "matchTask::  startRequest ")
                        requestMatch()
                    } else {
                        config.logger.info(TAG,"matchTask:: abort request, state = $currentState" +
                                ", topFragment=${fragment?.javaClass?.simpleName}")
                        handler.postDelayed(this, matchDelay)
                    }
                } else {
                    config.logger.info(TAG, "matchTask:: abort request, state = $currentState" +
                            ", topFragment=${fragment?.javaClass?.simpleName}")
                    handler.postDelayed(this, matchDelay)
                }
            }catch (e:Exception){
                LiveConfig.logger.error(TAG,"matchTask:: state=$currentState, error=${e.message}")
            }
        }
    }

    /**
     * Wait-time analytics event: startMatch stops its timer and cancelRequest fills and tracks it.
     */
    private val waitDuration = VideoMatchWaitEvent("wait_duration")

    companion object {
        // True from the first onStartCommand until onDestroy; only this class can change it.
        var isRunning = false
            private set
        // Passed to every match request and included in the room-enter report.
        var comeFrom:Int  = 2
    }

    override fun onCreate() {
        LiveConfig.logger.info(TAG, "onCreate:: ")
        super.onCreate()
        EventBusUtils.register(this)
        // A successful payment while in MATCH_STATE_ERROR switches to MATCH_STATE_STARTED so the
        // next matchTask run requests again; the observer is kept in payObserver so onDestroy can
        // remove that same instance.
        LifecycleEventBus.with("pay_result")
            .observeForever(Observer { event: PayResult ->
                LiveConfig.logger.info(TAG, "pay result is " + event.success)
                if (event.success && this.currentState == MATCH_STATE_ERROR) {
                    this.currentState = MATCH_STATE_STARTED
                }
            }.also { payObserver = it })
    }

    /**
     * Start-only service: binding returns no binder.
     */
    override fun onBind(intent: Intent?): IBinder? { return null }

    override fun onDestroy() {
        LiveConfig.logger.info(TAG, "onDestroy:: ")
        super.onDestroy()
        EventBusUtils.unregister(this)
        payObserver?.let { LifecycleEventBus.with("pay_result").removeObserver(it) }
        payObserver = null
        retryTimer?.cancel()
        isDestroyed = true
        currentState = MATCH_STATE_STOP
        // This ends the polling loop; a request callback still pending does not queue it again.
        handler.removeCallbacks(matchTask)
        isRunning = false
    }


    /**
     * 进入直播间时上报当前匹配状态
     * */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveRoomEnter(event: EventEnterRoom) {
        // Sends an APM snapshot of the matching state at the moment a room is entered; it changes
        // no state.
        val time = event.time
        ApmSdk.event().trackBuilder("/live/api") {
            this["user_id"] = MemberManager.getMemberStore().currentMember.member_id ?: ""
            this["onLiveRoomEnter"] = TAG
            this["comefrom"] = comeFrom.toString()
            this["videoRoom_chatId"] =  event.room?.let { RoomMemberHelper.getMemberPairKey(it) } ?: ""
            this["isAppVisible"] = DialogHelper.dialogShowing.toString()
            this["eventTime"] = time.toString()
            this["enterRoomTime"] = enterRoomTime.toString()
            this["currentState"] = currentState.name
            this["needPassRequest"] = isRequestDisabled().toString()
            this["topFragment"] = NavigationManager.getCurrentFragment()?.tag ?: ""
            this["timestamp"] = System.currentTimeMillis().toString()
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveRoomFinish(event: EventLiveFinish) {
        LiveConfig.logger.debug(TAG, "onLiveRoomFinish::EventBus::EVENT_TAG_FINISH::::")
        // Only a paused match starts the 10-second retry countdown when a live room ends.
        if (currentState == MATCH_STATE_PAUSE) retryCountDown()
    }


    /**
     * No thread mode is given, so this runs on the posting thread; it tracks the wait time and
     * stops the service.
     */
    @Subscribe
    fun onLogoutEvent(event: KickOutEvent) {
        cancelRequest()
        stopSelf()
    }


    /**
     * 桌面事件：不在前台时禁止请求
     * */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveBroadcastDesktop(event: DesktopEvent) {
        LiveConfig.logger.debug("LiveFragment","ScreenBroadcastReceiver::DesktopEvent::disable request!!")
        // event.back true re-enables requests, false disables them.
        requestDisabled = !event.back
    }


    override fun onStartCommand(
        intent: Intent?,
        flags: Int,
        startId: Int
    ): Int {
        LiveConfig.logger.info(TAG, "onStartCommand:: ")
        // startMatch ignores repeated start commands while the state is STARTED, SEARCHING or
        // RETRY, so a second start does not post a second loop.
        startMatch()
        isRunning = true
        return super.onStartCommand(intent, flags, startId)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onState(event: MatchStateEvent) {
        LiveConfig.logger.info(TAG, "onState:: Subscribe state=${event.state}")
        // For STOP the service stops only after the server-side cancel callback returns.
        when (event.state) {
            MATCH_STATE_STOP -> {
                cancelRequest()
                LiveRepository.cancelReqLive(null) { success, result ->
                    LiveConfig.logger.info(TAG,"onState:: state=${event.state} cancelReqLive success=$success, result=${result}")
                    stopSelf()
                }
            }
            // startMatch runs before currentState is overwritten, so it still sees PAUSE, passes
            // its guard and schedules matchTask.
            MATCH_STATE_STARTED -> if (currentState == MATCH_STATE_PAUSE) startMatch()
            else -> {}
        }
        // Any other state is simply adopted; this assignment runs after the when for every event.
        currentState = event.state
    }


    /**
     * 是否禁止请求
     */
    fun isRequestDisabled(): Boolean = requestDisabled

    /**
     * 发起匹配请求
     */
    fun requestMatch() {
        LiveConfig.logger.info(TAG, "requestMatch:: currentState=$currentState")
        // When the state is ERROR, an extra matchTask run is scheduled before the request.
        if (currentState == MATCH_STATE_ERROR) {
            //如果是回调出错了，则要重新计时
            handler.postDelayed(matchTask, matchDelay)
        }

        val requestStartTime = System.currentTimeMillis()
        // The current time in milliseconds is passed as a string and reused as requestStartTime
        // for the interval log.
        LiveRepository.reqLiveWithCode(requestStartTime.toString(), requestCount++, 0, comeFrom, null)
        { success: Boolean, code:Int,bean: MatchResultBean? ->
            if (isDestroyed) return@reqLiveWithCode
            LiveConfig.logger.let {
                it.info(TAG, "requestMatch:: interval=${requestStartTime - lastRequestTime}, count=${requestCount}")
                it.debug(TAG, "startMatch::response::success=$success, result = ${bean}")
            }
            matchDelay = if(bean?.match_success == true) 10000L else 5000L
            // Any nonzero code moves to STOP; matchTask is still posted but, outside SEARCHING and
            // STARTED, only reposts itself.
            currentState = if (code != 0) MATCH_STATE_STOP else MATCH_STATUS_SEARCHING
            handler.postDelayed(matchTask, matchDelay)
            EventBusUtils.post(MatchStateEvent(currentState))
            lastRequestTime = requestStartTime
        }
    }

    /**
     * 重试倒计时
     */
    fun retryCountDown() {
        LiveConfig.logger.info(TAG, "retryCountDown::")
        // A second call while the countdown runs only logs.
        if (isCountingDown) {
            LiveConfig.logger.debug(TAG, "retryCountdown::fail, isCountdowning is true, pass")
        } else {
            // RETRY with 10 goes out at once; onTick then posts the remaining whole seconds, for
            // example 9400 ms left gives 9.
            EventBusUtils.post(MatchStateEvent(MATCH_STATUS_RETRY, 10))
            // The timer is created once and restarted on later retries.
            if (retryTimer == null) {
                retryTimer = object : CountDownTimer(10 * 1000, 1000) {
                    override fun onFinish() {
                        requestCount = 1
                        LiveConfig.logger.debug(TAG, "retryCount::onFinish::")
                        // After the countdown, RETRY becomes PAUSE so the startMatch below passes
                        // its guard, sets STARTED and schedules matchTask.
                        if (currentState == MATCH_STATUS_RETRY) currentState = MATCH_STATE_PAUSE
                        startMatch()
                        isCountingDown = false
                    }

                    override fun onTick(millisUntilFinished: Long) {
                        LiveConfig.logger.debug(TAG, "retryCountDown::onTick::millisUntilFinished=$millisUntilFinished")
                        EventBusUtils.post(MatchStateEvent(MATCH_STATUS_RETRY, (millisUntilFinished / 1000).toInt()))
                    }
                }
            }
            retryTimer?.start()
            isCountingDown = true
        }
    }

    /**
     * 停止等待计时
     */
    fun stopWaitDuration() {
        waitDuration.stopTimer()
    }


    /**
     * 各种状态下启动匹配
     */
    fun startMatch() {
        LiveConfig.logger.info(TAG, "startMatch:: currentState=$currentState")
        // These three states mean a loop is already active, so no further task is posted.
        if (currentState != MATCH_STATE_STARTED
            && currentState != MATCH_STATUS_SEARCHING
            && currentState != MATCH_STATUS_RETRY
        ) {
            currentState = MATCH_STATE_STARTED
            handler.postDelayed(matchTask, matchDelay)
            EventBusUtils.post(MatchStateEvent(currentState))
        }
        // The wait timer is stopped on every call, even when the guard skipped scheduling.
        stopWaitDuration()
    }


    // 取消匹配时上报等待时长
    fun cancelRequest() {
        val userService = Analytics.findService(UserPlugin::class.java)
        // The wait duration is filled and tracked only when a UserPlugin analytics service is
        // found.
        if(userService != null)  {
            waitDuration.fillWaitDuration()
            userService.track(waitDuration)
        }
    }
}
