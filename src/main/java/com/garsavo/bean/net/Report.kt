/*
 * Holds a report against one member: the member's id, a numeric report type and a free-text
 * reason.
 */
package com.garsavo.bean.net

import app.common.model.JsonModel

class Report : JsonModel() {
    var reported_member_id: String? = null
    var report_type = 0
    var reason: String? = null
}
