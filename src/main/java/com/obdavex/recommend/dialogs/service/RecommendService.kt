/*
 * Runs a repeating background poll that decides whether to show recommendation pop-ups. Callers go
 * through the companion's startService, which checks the remote config, records the start intent
 * so the service is started once, and stores the poll interval. onStartCommand then creates a
 * single Timer that ticks every interval. Each tick checks the visible screen, stops the service
 * when neither RecommendRepository.shouldShowAccost nor the ShowCounter limit allows more, reads
 * the config toggle once, then loads the accost list for a dialog and calls fetchInsteadMsg.
 * stopService, stopSelf or a failed check ends the service, and onDestroy cancels the timer.
 */
package com.obdavex.recommend.dialogs.service

import android.app.Activity
import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.telephony.TelephonyManager
import app.navigation.NavigationManager
import app.util.android.isActivityAlive
import app.util.android.isContextAlive
import app.util.android.isFragmentAlive
import com.obdavex.recommend.recommend_common.beans.HomeListBean
import com.obdavex.recommend.recommend_common.ui.RecommendAccostDialog
import com.cydanix.feature.config.bean.RecommendDialogs
import common.ui.ShowCounter
import feature.config.ConfigManager
import live.common.state.LiveCommonState
import recommend.accost.AccostSwitch
import recommend.accost.repository.RecommendRepository
import recommend.dialogs.RecommendDialogsFeature
import java.util.Timer
import java.util.TimerTask

/**
 * @description 推荐服务，处理相关弹窗的后台任务，所有的弹窗产品都合并到一个服务,其他的弹窗在此进行合并处理
 */
class RecommendService : Service() {

    //推荐搭讪
    private var accostEnabled = false

    //替身小心心
    private var msgEnabled = false

    //开关状态是否已检查
    private var toggleChecked = false

    /**
     * Created only in onStartCommand and cancelled in onDestroy; while it is non-null a further
     * start command schedules no second task.
     */
    private var timer: Timer? = null

    /**
     * Binding is not supported; the service is driven only by start commands.
     */
    override fun onBind(intent: Intent?): IBinder? {
        RecommendDialogsFeature.feature.d(TAG, "onBind::")
        return null
    }

    override fun onCreate() {
        super.onCreate()
        RecommendDialogsFeature.feature.d(TAG, "onCreate::")

    }

    override fun onDestroy() {
        super.onDestroy()
        RecommendDialogsFeature.feature.d(TAG, "onDestroy::")
        // Cancelling here ends the ticks, also after stopSelf is called from inside a tick or from
        // checkToggle.
        timer?.cancel()
        timer = null

    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        RecommendDialogsFeature.feature.d(TAG, "onStartCommnad")
        // Repeated start commands reuse the existing timer, so one service instance runs only one
        // polling task.
        if (timer == null) {
            timer = Timer()
            // Ticks run on the Timer's own thread; schedule(task, delay, period) gives the first
            // tick after one full interval, e.g. with the default 60000 ms the first check comes
            // one minute after start, then one every minute.
            timer?.schedule(object : TimerTask() {
                override fun run() {
                    RecommendDialogsFeature.feature.d(TAG, "timer::tictac::tictac")

                    //当前顶部页面合适，且计数器没有超过上限时，请求服务
                    if (!isTopFragmentValid()) {
                        RecommendDialogsFeature.feature.d(TAG, "current top fragment is not right, pass tictac")
                        return
                    }
                    val recommendRepository = RecommendRepository

                    // Stops only when both checks fail. If accost may still show but the counter
                    // is at its limit, the tick goes on and the message step below returns early.
                    if (!recommendRepository.shouldShowAccost() && !ShowCounter.isUnderLimit()) {
                        RecommendDialogsFeature.feature.d(TAG, "stopSelf:: validate fail::")
                        stopSelf()
                        return
                    }
                    //检查开关
                    checkToggle()
                    // These flags are set only by checkToggle; with toggle 0 or an unknown value
                    // both stay false, so this tick loads nothing.
                    if (isAccostEnabled()) {
                        recommendRepository.loadRecommendAccost { success, list ->
                            if (success) {
                                // Only a successful load reaches the dialog; the list may still be
                                // null or empty, which the dialog method checks.
                                showRecommendAccostDialog(list)
                            }
                        }
                    }

                    if (isMsgEnabled()) {
                        if (!ShowCounter.isUnderLimit()) {
                            // Ends this tick only; the timer keeps running and checks again next
                            // interval.
                            return
                        }
                        RecommendDialogsFeature.feature.d(TAG, "insteadMsg::")
                        recommendRepository.fetchInsteadMsg()
                    }

                }
            }, intervalMillis, intervalMillis)
        }

        return super.onStartCommand(intent, flags, startId)
    }


    /**
     * Reads the toggle once per service instance. The flags are only ever switched on here, so the
     * first reading holds until the service is destroyed.
     */
    fun checkToggle() {
        if (toggleChecked) return

        val pref = ConfigManager.getModuleConfig()
        // A missing config, section or toggle falls back to 0, which stops the service below.
        val toggle = pref?.get()?.recommend_dialogs?.toggle ?: 0
        /**
        当值等于 0 时，代表关闭全部，即不显示搭讪推荐弹框（底部/新用户接口入参），也不显示替身活体弹窗；
        当值等于 1 时，代表仅开启活体弹窗，不显示搭讪推荐；
        当值等于 2 时，代表开启搭讪推荐，不开启活体弹窗；
        当值等于 3 时，代表全部开启
         */
        RecommendDialogsFeature.feature.d(TAG, "checkToggle::toggle = $toggle")
        when (toggle) {
            3 -> {
                this.msgEnabled = true
                this.accostEnabled = true
            }
            2 -> {
                this.accostEnabled = true
            }
            1 -> {
                this.msgEnabled = true
            }
            0 -> {
                RecommendDialogsFeature.feature.d(TAG, "stopSelf:: validate fail::checkToggle:: toggle = $toggle")
                stopSelf()
            }
            else -> {
                RecommendDialogsFeature.feature.d(TAG, "stopSelf:: validate fail::::checkToggle:: toggle = $toggle")
                stopSelf()
            }
        }
        // Set even after stopSelf, so later ticks skip the config read.
        toggleChecked = true
    }

    fun isMsgEnabled(): Boolean {
        return msgEnabled
    }

    fun isAccostEnabled(): Boolean {
        return accostEnabled
    }

    /**
     * 显示搭讪推荐列表弹窗
     */
    fun showRecommendAccostDialog(list: List<HomeListBean>?) {
        // The context, list and screen checks are repeated here because this public method also
        // runs from the load callback, separately from the tick's own check.
        RecommendDialogsFeature.feature.d(TAG, "showRecommendAccostDialog:: list.size = ${list?.size}")

        if (!isContextAlive(this) || list == null || list.isEmpty()) {
            RecommendDialogsFeature.feature.d(TAG, "showRecommendAccostDialog:: exists is not, or list is empty,so pass show")
            return
        }

        if (!isTopFragmentValid()) {
            RecommendDialogsFeature.feature.d(TAG, "showRecommendAccostDialog::current top fragment is not right, pass show")
            return
        }
        //弹窗显示前设置所有bean默认选中
        for (bean in list) {
            // Every entry starts selected, so the dialog opens with all recommended users chosen.
            bean.isSelected = true
        }

        val navigationManager = NavigationManager
        val topFragment = navigationManager.getCurrentFragment()
        val tag = topFragment?.tag

        // The dialog is shown through the top fragment's child fragment manager, so it is attached
        // to that fragment.
        if (topFragment != null && isFragmentAlive(topFragment)) {
            val dialog = RecommendAccostDialog().also {
                it.mList = list.toMutableList()
            }
            navigationManager.showDialog(dialog, topFragment.childFragmentManager)
        }
    }

    /**
     * 检查当前fragment是否属于某种类型，不是就pass show弹窗
     */
    fun isTopFragmentValid(): Boolean {
        //app 不在前台 退到后台了
        if (AccostSwitch.enabled) return false

        // No pop-up while AccostSwitch.enabled is true or live content is visible.
        if (LiveCommonState.liveVisible) return false

        // The top fragment must exist and be alive. Its tag must also differ from each excluded
        // live and login screen name, and since these are exact string compares, a fragment added
        // under any other tag passes.
        val topFragment = NavigationManager.getCurrentFragment()
        return topFragment != null && isFragmentAlive(topFragment)
                && topFragment.tag != "com.obdavex.live.api.ui.live.LiveFragment"
                && topFragment.tag != "com.obdavex.live.api.ui.waitlive.WaitingForLiveFragment"
                && topFragment.tag != "com.obdavex.live.api.ui.match.MatchLiveFragment"
                && topFragment.tag != "com.obdavex.feature.login.api.guide.LoginGuideFragment"
                && topFragment.tag != "com.obdavex.feature.login.captcha.verify.CaptchaVerifyFragment"
                && topFragment.tag != "com.obdavex.feature.login.captcha.input.PhoneInputFragment"
                && topFragment.tag != "com.obdavex.feature.login.jverify.bind.JVerifyBindFragment"
                && topFragment.tag != "com.obdavex.feature.login.register.avatar.UploadAvatarFragment"
                && topFragment.tag != "com.obdavex.feature.login.register.register.RegisterFragment"

    }

    /**
     * State here is shared across service instances: serviceIntent marks that a start was issued,
     * and intervalMillis is read when the timer is scheduled.
     */
    companion object {
        private const val TAG = "RecommendService"
        private var serviceIntent: Intent? = null
        /**
         * Defaults to one minute (60 * 1000 ms); replaced by the configured interval on each
         * accepted start.
         */
        private var intervalMillis: Long = 60 * 1000

        /**
         * 开启服务轮询
         */
        fun startService(activity: Activity) {
            val pref = ConfigManager.getModuleConfig()
            val configuration = pref?.get()
            val recommendDialogs = configuration?.recommend_dialogs
            // Nothing starts when the config has no recommend_dialogs section or
            // RecommendDialogs.shouldShow rejects it.
            if (recommendDialogs == null || !RecommendDialogs.shouldShow(recommendDialogs)) {
                RecommendDialogsFeature.feature.d(TAG, "startService :: but recommend_dialog is not validate, pass")
                return
            }

            // A saved intent means a start was already issued, so repeat calls do nothing until
            // stopService clears it.
            if (isActivityAlive(activity) && getServiceIntent() == null) {
                setServiceIntent(Intent(activity, RecommendService::class.java))
                getServiceIntent()?.action = TelephonyManager.ACTION_RESPOND_VIA_MESSAGE
                val serviceResult = activity.startService(getServiceIntent())
                // The timer reads this value only when onStartCommand schedules it; a null
                // configured interval falls back to 60000 ms.
                setIntervalMillis(configuration.recommend_dialogs?.interval ?: 60 * 1000L)
                RecommendDialogsFeature.feature.d(TAG, "startService:: serviceResult = $serviceResult")
            }
        }

        /**
         * 关闭服务轮询
         */
        fun stopService(activity: Activity) {
            if (isActivityAlive(activity) && getServiceIntent() != null) {
                // The saved intent is cleared in finally, so even if stopService throws, a later
                // startService can start the service again.
                try {
                    activity.stopService(getServiceIntent())
                    RecommendDialogsFeature.feature.d(TAG, "stopService::")
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {

                    //回收并清空
                    setServiceIntent(null)
                }
            }
        }

        /**
         * 到点时间, 服务启动后轮询一次的时间毫秒数
         */
        fun setIntervalMillis(millis: Long) {
            intervalMillis = millis
        }

        fun setServiceIntent(serviceIntent: Intent?) {
            Companion.serviceIntent = serviceIntent
        }

        fun getServiceIntent(): Intent? {
            return serviceIntent
        }

    }


}
