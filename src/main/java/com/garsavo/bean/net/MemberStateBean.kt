/*
 * Holds online status, level, intimacy and call flags for a member and a target. OnLineStatus
 * defaults to 0 and all other fields to null.
 */
package com.garsavo.bean.net

import app.common.model.JsonModel

class MemberStateBean : JsonModel() {
    var MemberId: String? = null
    var TargetId: String? = null
    var OnLineStatus: Int? = 0
    var Level: Int? = null
    var Intimacy: Int? = null
    var AudioPhone: Boolean? = null
    var VidioPhone: Boolean? = null
}
