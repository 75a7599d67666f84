package com.daltavia.apm.core.tools.monitor.jobs.event

import com.daltavia.apm.core.tools.monitor.MonitorManager

object EventHelper {
    /**
     * The params carry the whole event under "event", as EventTracker builds them.
     */
    @JvmStatic
    fun recordData(params: Map<String, String>) {
        MonitorManager.arrangeData(EventData().apply { event = params["event"] })
    }
}
