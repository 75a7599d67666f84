/*
 * Carries one frame-rate record in mutable fields, with optional stack text and current screen
 * names.
 */
package com.daltavia.apm.core.tools.monitor.jobs.fps

import com.daltavia.apm.core.tools.monitor.base.BaseData

class FpsData : BaseData() {
    var fps: Int = 0
    var duration: Long = 0
    var stackInfo: String? = null
    var currentActivityName: String? = null
    var currentFragmentName: String? = null
}
