/*
 * Selectable titled report entry; subs nests child entries of the same type, forming a tree.
 */
package com.cydanix.feature.report.bean

import app.common.model.JsonModel

class ReportData : JsonModel() {

    var isChecked: Boolean = false
    var title: String? = null
    var cid: String? = null
    var subs: ArrayList<ReportData>? = null
}
