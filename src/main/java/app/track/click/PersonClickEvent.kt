/*
 * Builds a person_click tracking event whose properties leave out a nullish title, desc or target
 * user id. The companion's reportPersonClick sends one event through the UserPlugin service found
 * by Analytics.
 */
package app.track.click

import app.analytics.Analytics
import app.analytics.event.TrackEvent
import app.analytics.sensors.UserPlugin
import app.util.parse.isNullish

class PersonClickEvent(
  elementContent: String?,
  title: String?=null,
  desc: String?=null,
  targetUserId: String?=null
) : TrackEvent("person_click") {
  init {
    if (!title.isNullish()) {
      put("\$title", title)
    }
    // element_content is put unconditionally, even when it is null.
    put("\$element_content", elementContent)
    if (!desc.isNullish()) {
      put("desc", desc)
    }
    if (!targetUserId.isNullish()) {
      put("target_user_id", targetUserId)
    }
  }

  companion object PersonClickCompanion{
    fun reportPersonClick(title: String?, elementContent: String?, targetUserId: String?) {
      val userPlugin = Analytics.findService(UserPlugin::class.java)
      // desc is never set on this path, and nothing is tracked when no UserPlugin is found.
      userPlugin?.track(PersonClickEvent(elementContent, title, targetUserId = targetUserId))
    }
  }
}
