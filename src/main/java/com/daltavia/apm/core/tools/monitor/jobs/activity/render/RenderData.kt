/*
 * One activity render record; unlike InflateData, its first flag defaults to true.
 */
package com.daltavia.apm.core.tools.monitor.jobs.activity.render

import com.daltavia.apm.core.tools.monitor.base.BaseData

class RenderData : BaseData() {
    var activityName: String? = null
    var loadCost: Long = 0
    var renderCost: Long = 0
    var isFirstRender: Boolean = true
}
