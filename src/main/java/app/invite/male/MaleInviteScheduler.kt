/*
 * Polls a server endpoint on a repeating main-thread timer and, when the user is outside a fixed
 * set of scenes, builds a route to the male invite page from the returned invite. start() checks
 * the config switch, takes the interval from config (refreshing config first when it has none),
 * sets running and arms the timer. checkTask either re-arms or calls loadData, and every branch of
 * MaleInviteCallback re-arms through scheduleCheck. running, intervalSeconds and retryCount are
 * shared state for this loop, and reset() clears pending posts and running so that the next
 * scheduleCheck stops it.
 */
package app.invite.male

import android.os.Handler
import android.os.Looper
import app.core.common.api.ApiCallback
import app.invite.male.api.MaleInviteApi
import app.log2.Log2
import app.network.api.ApiClient
import app.router.Router
import common.ui.DialogHelper
import common.ui.SceneManager
import com.obdavex.recommend.recommend_male_invite.bean.MaleInviteBean
import com.cydanix.feature.config.bean.UploadVideoSet
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import feature.config.ConfigManager
import retrofit2.Call

/**
 * 男性邀请调度器
 */
object MaleInviteScheduler {
    private const val TAG = "a"
    /**
     * Bound to the main looper, so checkTask and its re-arming run on the main thread; reset()
     * removes everything posted here.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * 邀请间隔秒数
     */
    private var intervalSeconds = 30

    /**
     * Requests sent since the last reset; loadData increments it before each request, so the first
     * request sends 1 as the count field.
     */
    private var retryCount = 0

    /**
     * 是否正在运行
     */
    private var running = false

    /**
     * While in one of these scenes, or when the app is not in front, the timer is re-armed
     * instead of requesting.
     */
    private val checkTask: Runnable = Runnable {
        if (SceneManager.inScenes("pay", "live", "conversation", "live_invite", "live_wait", "vip")
            || !DialogHelper.dialogShowing
        ) {
            // Re-arms without requesting, so the loop keeps ticking at the current interval until
            // conditions change.
            scheduleCheck()
            Log2.info(TAG, "callback :: in some scenes, pay,live,conversation，or app is invisible")
        } else {
            // No re-arm here; the next tick is scheduled by MaleInviteCallback once the request
            // ends.
            loadData()
        }
    }

    /**
     * 重设状态
     */
    fun reset() {
        // Passing null drops every pending post; with running false, a response still in flight
        // calls scheduleCheck, which then returns without posting.
        handler.removeCallbacksAndMessages(null)
        setRunning(false)
        retryCount = 0
    }

    fun getDelayMillis(): Long {
        // For example an interval of 45 gives 45000 ms.
        return 1000L * intervalSeconds
    }

    fun isSwitchOn(): Boolean {
        // Only a switch value of exactly 1 counts as on; a missing config or field gives false.
        return ConfigManager.getModuleConfig()?.get()?.male_invite?.switch == 1
    }

    private fun loadData() {
        Log2.info(TAG, "loadData :: ")
        retryCount += 1
        ApiClient.createDefaultService(MaleInviteApi::class.java)
            .fetchRoomPop("", retryCount)
            .enqueue(MaleInviteCallback())
    }

    private fun setIntervalSeconds(interval: Int) {
        // Floors the interval at 30 seconds: 10 becomes 30, 45 stays 45.
        intervalSeconds = if (interval < 30) 30 else interval
    }

    fun setRunning(status: Boolean) {
        running = status
    }

    fun start(){
        if (running) {
            return
        }
        val duration = ConfigManager.getModuleConfig()?.get()?.male_invite?.duration

        if (isSwitchOn()) {
            if (null == duration) {
                // running is set only inside the refresh callback, and a refreshed config without
                // a duration falls back to 30 seconds.
                ConfigManager.getModuleConfig()?.refresh {
                    setRunning(true)
                    val newDuration = it?.male_invite?.duration ?: 30
                    setIntervalSeconds(newDuration)
                    scheduleCheck()
                }
            } else {
                //如有间隔时间，直接启用。
                setRunning(true)
                setIntervalSeconds(duration)
                scheduleCheck()
            }

        } else Log2.info(TAG, "startInternal :: switch is close")
    }

    private fun scheduleCheck() {
        if (!running) return
        val delayDuration = getDelayMillis()
        // Removing first keeps at most one pending checkTask, even when several paths call this.
        handler.removeCallbacks(checkTask)
        handler.postDelayed(checkTask, delayDuration)
        Log2.info(TAG, "startInternal :: switch is on , start successful  delayDuration:$delayDuration")
    }

    class MaleInviteCallback : ApiCallback<MaleInviteBean>() {
        override fun onSuccess(call: Call<ResponseBaseBean<MaleInviteBean>>,
                        response: MaleInviteBean?
        ) {
            Log2.info(TAG, "network onSuccess :: $response")
            if (response != null) {
                //不在这些场景时才弹窗
                if (!SceneManager.inScenes("pay", "live", "conversation", "live_invite", "live_wait", "vip")) {
                    val city = response.location?.city
                    val moduleConfig = ConfigManager.getModuleConfig().get()
                    val uploadVideoSet = moduleConfig?.upload_video_set
                    var uploadVideoUrl = ""
                    // The video URL is passed only when upload_video_set exists and allows the
                    // invite's id; otherwise an empty string is sent.
                    uploadVideoSet?.let {
                        uploadVideoUrl = if (moduleConfig != null) {
                            if (UploadVideoSet.isMemberAllowed(uploadVideoSet, response.id)) {
                                response.upload_video_url ?: ""
                            } else {
                                ""
                            }
                        } else {
                            ""
                        }
                    }

                    val request = Router.createRoute("/1v1live/male_invite")
                    request.addParameter("name", response.nickname)
                    request.addParameter("location", city)
                    request.addParameter("age", response.age)
                    request.addParameter("identity", response.identity)
                    request.addParameter("id", response.id)
                    request.addParameter("avatar", response.avatar)
                    request.addParameter("video_url", uploadVideoUrl)
                    request.addParameter("video_img", response.upload_video_img)
                    request.addParameter("comefrom", response.come_from)
                    request.build()

                } else {
                    //休眠，重新检查条件
                    Log2.info(TAG, "in same scene,fail")
                }
                //如何回调接口数据，再次触发邀请间隔
                response.duration?.let {
                    // The server's duration replaces the interval, still floored at 30; a missing
                    // duration resets it to 30.
                    setIntervalSeconds(it)
                } ?: setIntervalSeconds(30)
                scheduleCheck()

            } else {
                scheduleCheck()
            }
        }

        override fun onError(call: Call<ResponseBaseBean<MaleInviteBean>>, error: ApiResult?) {
            Log2.info(TAG, "network onError :: $error")
            // Errors re-arm at the current interval; retryCount is not reset, so later requests
            // send a higher count.
            scheduleCheck()
        }

        override fun onException(call: Call<ResponseBaseBean<MaleInviteBean>>, throwable: Throwable) {
            Log2.info(TAG, "network onFail :: ${throwable.message}")
            scheduleCheck()
        }
    }
}
