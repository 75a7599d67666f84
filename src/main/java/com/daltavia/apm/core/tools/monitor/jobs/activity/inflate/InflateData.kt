/*
 * One page inflate timing in ms; isFirstInflate marks a page name's first inflate.
 */
package com.daltavia.apm.core.tools.monitor.jobs.activity.inflate

import com.daltavia.apm.core.tools.monitor.base.BaseData

class InflateData : BaseData() {
    var pageName: String? = null
    var pageType: String? = null
    var inflateCost: Long = 0
    var isFirstInflate: Boolean = false
}
