/*
 * Reports visitor-card analytics events: an exposure once per visitor id, and a click on every
 * call. A shared cache keyed by id records each visitor that either method sees, so a click also
 * suppresses a later exposure until clearCache empties it. Both events carry the same card fields,
 * with gender mapped by genderText.
 */
package app.member.visitor.track

import app.analytics.Analytics
import app.analytics.event.TrackEvent
import app.analytics.sensors.SensorsTracker
import com.obdavex.member.common.bean.MemberVisitorBean

object VisitorTracker {

  /**
   * Lives for the lifetime of the process unless clearCache is called.
   */
  private val visitorCache = HashMap<String, MemberVisitorBean>()

  fun clearCache() {
    visitorCache.clear()
  }

  /**
   * 访客卡片曝光埋点，同一访客只上报一次
   */
  fun exposeVisitor(visitor: MemberVisitorBean) {
    // A null id is never stored, so it passes this check and is then dropped by the let below.
    if (visitorCache.containsKey(visitor.id))
      return

    visitor.id?.let { userID ->
      visitorCache[userID] = visitor

      TrackEvent("moment_card_expose").apply {
        put("\$title", "who_saw_me")
        put("moment_card_user_gender", genderText(visitor.sex))
        put("moment_card_user_age", visitor.age.toString())
        put("moment_card_user_location", visitor.location?.distance)
        put("target_user_id", visitor.id)
        put("expose_type", "card")
      }.let { event -> Analytics.findService(SensorsTracker::class.java)?.track2(event) }
    }
  }

  /**
   * 访客卡片点击埋点
   */
  fun clickVisitor(visitor: MemberVisitorBean, type: Int) {
    visitor.id?.let { userID ->
      visitorCache[userID] = visitor

      TrackEvent("moment_card_click").apply {
        put("\$title", "who_saw_me")
        put("moment_card_user_gender", genderText(visitor.sex))
        put("moment_card_user_age", visitor.age.toString())
        put("moment_card_user_location", visitor.location?.distance)
        put("target_user_id", visitor.id)
        // A type of 0 records say_hi; any other value, such as 1, records poke.
        put("moment_card_operation_type", if (type == 0) "say_hi" else "poke")
      }.let { event -> Analytics.findService(SensorsTracker::class.java)?.track2(event) }
    }
  }

  /**
   * Only 0 maps to male; any other value, for example 1 or 2, becomes female.
   */
  fun genderText(sex: Int) = if (sex == 0) "male" else "female"
}
