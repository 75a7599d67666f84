/*
 * A/B config: inTest is true only when groupId appears in group and switch equals 1.
 */
package com.cydanix.feature.config.bean

import app.common.model.JsonModel

class VipAbBean : JsonModel() {
    var switch: Int = 0
    var group: IntArray? = null
    fun inTest(groupId: Int?): Boolean {
        var one = false
        if (group != null) {
            group!!.forEach {
                if (groupId != null && it == groupId) {
                    one = true
                    // return@forEach only moves on to the next element, so the whole array is
                    // still scanned and the flag stays true.
                    return@forEach
                }
            }
        }
        //在分组中并且总开关打开
        if (one && switch == 1) {
            return true
        }
        return false
    }
}
