/*
 * Reports moment-page card exposures, clicks and pull gestures to the analytics tracker. A shared
 * cache keyed by user id lets each user's exposure be reported only once until clearCache empties
 * it. A click also fills the cache, so a clicked user's later exposure is not reported.
 */
package recommend.moment

import app.analytics.Analytics
import app.analytics.event.TrackEvent
import app.analytics.sensors.SensorsTracker
import com.obdavex.recommend.recommend.ui.RecommendUIBean
import java.util.HashMap

/**
 * 动态页卡片埋点；曝光按用户 id 去重，同一用户只上报一次曝光。
 */
object MomentTracker {
    private val beanCache = HashMap<String, RecommendUIBean>()

    fun clearCache() {
        // After this, every user's next exposure is reported again.
        beanCache.clear()
    }

    fun trackExpose(uiBean: RecommendUIBean) {
        val key = uiBean.id
        // A cached user, whether exposed or clicked, is skipped. A null id passes this check but
        // stops at the next line, so it is never cached or reported.
        if (beanCache.containsKey(key)) {
            return
        }
        val id = uiBean.id ?: return
        beanCache[id] = uiBean

        val event = TrackEvent("moment_card_expose")
        event.put("\$title", "moment_page")
        event.put("moment_card_user_gender", getUserGender(uiBean.sex))
        event.put("moment_card_user_age", "${uiBean.age}")
        event.put("moment_card_user_location", uiBean.distance)
        event.put("target_user_id", uiBean.id)
        event.put("expose_type", "card")
        Analytics.findService(SensorsTracker::class.java)?.track2(event)
    }

    fun trackClick(uiBean: RecommendUIBean, operationType: Int) {
        // Clicks are reported every time; the cache entry only suppresses later exposures.
        val id = uiBean.id ?: return
        beanCache[id] = uiBean

        val event = TrackEvent("moment_card_click")
        event.put("\$title", "moment_page")
        event.put("moment_card_user_gender", getUserGender(uiBean.sex))
        event.put("moment_card_user_age", "${uiBean.age}")
        event.put("moment_card_user_location", uiBean.distance)
        event.put("target_user_id", uiBean.id)
        event.put(
            "moment_card_operation_type",
            if (operationType == 0) "say_hi" else "poke"
        )
        Analytics.findService(SensorsTracker::class.java)?.track2(event)
    }

    fun trackPullRefresh(type: String) {
        val event = TrackEvent("pull_refresh")
        event.put("\$title", "moment_page")
        event.put("refresh_type", type)
        Analytics.findService(SensorsTracker::class.java)?.track2(event)
    }

    fun trackPullUp() {
        val event = TrackEvent("pull_up")
        event.put("\$title", "moment_page")
        Analytics.findService(SensorsTracker::class.java)?.track2(event)
    }

    fun getUserGender(sex: Int): String {
        // Sex 0 maps to male and every other value to female.
        return if (sex == 0) "male" else "female"
    }
}
