/*
 * Sends a person-click analytics event, then passes the click on to the subclass's click handler.
 */
package com.obdavex.member.detail.sensros

import android.view.View
import app.analytics.Analytics
import app.analytics.tracker.BaseAnalyticsTracker
import app.analytics.sensors.UserPlugin
import app.track.click.PersonClickEvent
import com.daltavia.core.uikit.emoji.utils.NoDoubleClickListener

abstract class SensorPersonClickListener(interval: Long? = 1000L, tag: String? = null, private val pageName: String?, private val choiceElement: String?, private val memberId: String?) :
    NoDoubleClickListener(interval, tag) {


    override fun onNoDoubleClick(view: View?) {
        // When no UserPlugin tracker is found, the event is skipped but click(view) still runs.
        val service: BaseAnalyticsTracker? = Analytics.findService(UserPlugin::class.java)
        service?.track(PersonClickEvent(choiceElement, pageName, targetUserId = memberId))
        click(view)
    }

    /**
     * Subclasses put their own click handling here, and it runs after tracking.
     */
    abstract fun click(view: View?)
}
