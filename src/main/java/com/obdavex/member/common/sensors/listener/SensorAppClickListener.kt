/*
 * Each click that gets past the debounce first sends a ClickEvent, built from the title, element
 * content and getTargetId, to the UserPlugin service if one is found, and then runs click.
 */
package com.obdavex.member.common.sensors.listener

import android.view.View
import app.analytics.Analytics
import app.analytics.event.ClickEvent
import app.analytics.sensors.UserPlugin
import com.daltavia.core.uikit.emoji.utils.NoDoubleClickListener

abstract class SensorAppClickListener(interval: Long? = 1000, key: String? = null,
                                      private val title: String, private val ele_content: String) :
    NoDoubleClickListener(interval, key) {

    override fun onNoDoubleClick(view: View?) {
        Analytics.findService(UserPlugin::class.java)?.track(
            ClickEvent(ele_content, title, target_id = getTargetId())
        )
        click(view)
    }

    abstract fun click(view: View?)

    /**
     * Subclasses can override this to add a target id to the event; by default it is null.
     */
    open fun getTargetId(): String? {
        return null
    }
}
