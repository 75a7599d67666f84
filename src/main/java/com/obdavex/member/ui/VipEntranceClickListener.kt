/*
 * Opens the VIP center route, then builds an AppClickEvent tagged with title my_page and element
 * vip_entrance. The event goes to the UserPlugin service only if that service is found.
 */
package com.obdavex.member.ui

import android.view.View
import app.analytics.event.TrackEvent
import app.analytics.Analytics
import app.analytics.sensors.UserPlugin
import app.router.Router

object VipEntranceClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        Router.navigate("/pay/vip_center")
        //构造神策埋点
        val trackEvent = TrackEvent("AppClickEvent")
        trackEvent.put("\$title", "my_page")
        trackEvent.put("\$element_content", "vip_entrance")
        //执行神策埋点
        Analytics.findService(UserPlugin::class.java)?.track(trackEvent)
    }
}
