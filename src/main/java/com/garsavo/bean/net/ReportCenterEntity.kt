/*
 * Models a tree of report categories. Each ReportData may hold sub-entries of the same type, and
 * isChecked starts false.
 */
package com.garsavo.bean.net

import app.common.model.JsonModel
import java.util.ArrayList

class ReportCenterEntity : JsonModel() {
    var list:ArrayList<ReportData>? = null
    class ReportData : JsonModel() {
        var cid:String? = null
        var title:String? = null
        var subs:ArrayList<ReportData>? = null
        var isChecked: Boolean = false
    }
}
