/*
 * One event record; EventHelper fills event from the params' "event" entry.
 */
package com.daltavia.apm.core.tools.monitor.jobs.event

import com.daltavia.apm.core.tools.monitor.base.BaseData

class EventData : BaseData() {
    var event: String? = null
}
