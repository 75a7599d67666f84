/*
 * Keeps live-module state in one process-wide object: a weak reference to the current activity, a
 * cached vibrator and the last saved room entry info. saveRoomExtInfo stores the room info, and
 * getRoomExtInfo returns it until the next save, logging it each time. The other helpers build
 * short profile text, mark a room as open and start or stop vibration.
 */
package live.common.util

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.media.AudioAttributes
import android.os.Build
import android.os.Vibrator
import com.garsavo.bean.InviteMember
import com.daltavia.core.common.bean.member.Member
import common.ui.DialogHelper
import live.common.model.Quad
import live.common.state.LiveCommonState
import java.lang.ref.WeakReference

/**
 * 直播模块APP工具类
 */
object LiveAppUtils {

    /**
     * Held weakly so the activity can still be garbage collected. getActivity then returns null.
     */
    private var activityRef: WeakReference<Activity>? = null
    private var vibrator: Vibrator? = null
    /**
     * Holds source, come-from, user type and the disable-video flag. It stays null until
     * saveRoomExtInfo is first called.
     */
    private var roomExtInfo: Quad<Int?, Int?, Int?, Int>? = null

    fun getActivity(): Activity? {
        return activityRef?.get()
    }

    fun setActivity(activity: Activity) {
        activityRef?.clear()
        activityRef = WeakReference(activity)
    }

    fun getRoomExtInfo(): Quad<Int?, Int?, Int?, Int>? {
        LiveCommonState.logger.info(
            "LiveAppUtils",
            "getRoomExtInfo :: source = ${roomExtInfo?.first}, comefrom = ${roomExtInfo?.second}, userType = ${roomExtInfo?.third}"
        )
        return roomExtInfo
    }

    fun saveRoomExtInfo(
        source: Int?,
        comeFrom: Int?,
        userType: Int? = 0,
        disableVideo: Int? = 0
    ) {
        // A null disableVideo is stored as 0, so the fourth slot is never null. A null user type
        // is kept as null.
        roomExtInfo = Quad(
            source,
            comeFrom,
            userType,
            disableVideo ?: 0
        )
        LiveCommonState.logger.info(
            "LiveAppUtils",
            "saveRoomExtInfo :: source = $source, comefrom = $comeFrom, userType = $userType, disable_video =$disableVideo"
        )
    }

    fun describeInviteMember(member: InviteMember?): String {
        val builder = StringBuilder()
        // Each present part is followed by a space, so the text ends with one, and a null member
        // gives an empty string.
        member?.age?.let { builder.append("${it.toInt()}岁 ") }
        member?.location?.province?.let { builder.append("$it ") }
        member?.identity?.let { builder.append("$it ") }
        return builder.toString()
    }

    fun describeMember(member: Member?): String {
        val builder = StringBuilder()
        member?.age?.let { builder.append("${it}岁 ") }
        member?.location?.province?.let { builder.append("$it ") }
        member?.identity?.let { builder.append("$it ") }
        return builder.toString()
    }

    /**
     * A room that opens is active and shown until it closes.
     */
    fun initRoomState() {
        LiveCommonState.liveActive = true
        LiveCommonState.liveVisible = true
    }

    fun getVibrator(): Vibrator? {
        // The service is looked up once and cached. If the lookup yields no Vibrator, it is
        // retried on the next call.
        if (vibrator == null) {
            vibrator =
                DialogHelper.getContext().getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
        }
        return vibrator
    }

    /**
     * 手机震动
     */
    @SuppressLint("MissingPermission")
    fun vibrate(
        repeat: Boolean = false,
        ls: LongArray = longArrayOf(0, 800, 500, 800)
    ) {
        // A repeat index of 0 loops the pattern until cancelVibrate, and -1 plays it once. The
        // default pattern waits 0 ms, buzzes 800, pauses 500, then buzzes 800.
        val repeatValue = if (repeat) 0 else -1
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val audioBuild = AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(AudioAttributes.USAGE_ALARM)
                .build()
            getVibrator()?.vibrate(ls, repeatValue, audioBuild)
        } else {
            getVibrator()?.vibrate(ls, repeatValue)
        }
    }

    /**
     * 取消震动
     */
    @SuppressLint("MissingPermission")
    fun cancelVibrate() {
        getVibrator()?.cancel()
    }
}
