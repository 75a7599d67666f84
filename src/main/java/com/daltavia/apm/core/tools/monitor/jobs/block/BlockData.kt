/*
 * One block report, with the BlockConfig checkInterval and checkTimes in force and the activity
 * and fragment that AsmActivityHelper recorded as shown last.
 */
package com.daltavia.apm.core.tools.monitor.jobs.block

import com.daltavia.apm.core.tools.monitor.base.BaseData

class BlockData : BaseData() {
    var checkInterval: Long = 0
    var checkTimes: Int = 0
    var blockCost: Long = 0
    var msgId: String? = null
    var reason: String? = null
    var anrInfo: String? = null
    var stackInfo: String? = null
    var currentActivityName: String? = null
    var currentFragmentName: String? = null
}
