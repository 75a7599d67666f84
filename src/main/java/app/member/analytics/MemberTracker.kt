/*
 * Builds member-area analytics events from plain strings and passes each one to the UserPlugin
 * service found through Analytics at call time. Each method does its own lookup, so nothing is
 * cached, and when no service is registered the call does nothing.
 */
package app.member.analytics

import app.analytics.Analytics
import app.analytics.event.SimpleEvent
import app.analytics.sensors.UserPlugin
import app.member.analytics.event.PageViewEvent
import app.member.analytics.event.InvitingPopupClickEvent
import app.member.analytics.event.InvitingPopupExposeEvent

object MemberTracker {

  /** The one instance, for callers that reach it as MemberTracker.instance. */
  val instance: MemberTracker get() = this

  /**
   * location and refer default to null, so callers can send only a label and an event name.
   */
  fun trackSimpleEvent(label: String?, eventName: String?, location: String? = null, refer: String? = null) {
    Analytics.findService(UserPlugin::class.java)?.track(
      SimpleEvent(
        name = eventName,
        label = label,
        location = location,
        refer = refer
      )
    )
  }

  fun trackInvitingPopupClick(title: String?, position: String?, type: String?, source: String?, targetUserId: String?, content: String, status: String?){
    Analytics.findService(UserPlugin::class.java)?.track(InvitingPopupClickEvent(title, position, type, source, targetUserId, content, status))

  }

  /**
   * This method takes status before targetUserId, while the event constructor takes them the other
   * way round, so the call reorders them.
   */
  fun trackInvitingPopupExpose(title: String?, position: String?, type: String?, source: String?, status: String?, targetUserId: String?){
    Analytics.findService(UserPlugin::class.java)?.track(InvitingPopupExposeEvent(title, position, type, source, targetUserId, status))

  }

  fun trackPageView(title: String?){
    Analytics.findService(UserPlugin::class.java)?.track(PageViewEvent(title))
  }

}
