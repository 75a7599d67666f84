/*
 * Sends one analytics event when a conversation card is clicked. The event carries the peer's age
 * and id, a card type derived from the chat source code, and the last message time as a formatted
 * string. The event is logged first and then passed to the AnalyticsTracker service if one is
 * registered; otherwise it goes nowhere.
 */
package app.msg.helper

import app.analytics.Analytics
import app.analytics.event.TrackEvent
import app.analytics.tracker.BaseAnalyticsTracker
import app.analytics.tracker.AnalyticsTracker
import app.msg.MsgManager
import com.garsavo.msg.bean.ConversationBean
import java.text.SimpleDateFormat
import java.util.Date

/**
 * 模块卡片点击埋点
 */
object ModuleCardTracker {
    private val TAG = ModuleCardTracker::class.java.simpleName

    // region 卡片点击
    /**
     * 会话卡片点击埋点
     * 事件：msg_module_card_click
     */
    fun trackCardClick(bean: ConversationBean?) {
        // Sources 0 and 4 both map to system_recommend. Source 1, a null source and any unknown
        // code give an empty card type.
        val cardType = when (bean?.chat_source) {
            0 -> "system_recommend"
            2 -> "poke"
            3 -> "say_hi"
            4 -> "system_recommend"
            5 -> "chat_msg"
            6 -> "multi_say_hi"
            7 -> "video_match"
            else -> ""
        }
        // A null bean or a missing time is formatted as epoch 0, using the device's default locale
        // and time zone.
        val last = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(bean?.last_msg_time?.toLong() ?: 0))
        val user = bean?.user
        // A missing user gives age 0 and a null user id in the event.
        val age = user?.age ?: 0
        val memberId = user?.id
        val event = TrackEvent("msg_module_card_click")
            .put("msg_module_card_user_age", age)
            .put("msg_module_card_user_id", memberId)
            .put("msg_module_card_type", cardType)
            .put("msg_module_card_time", last)
        MsgManager.logger.i(TAG, "event: msg_module_card_click value age: $age, memberId: $memberId, cardType: $cardType, lastTime: $last")
        val tracker: BaseAnalyticsTracker? = Analytics.findService(AnalyticsTracker::class.java)
        tracker?.track(event)
    }

    // endregion
}
