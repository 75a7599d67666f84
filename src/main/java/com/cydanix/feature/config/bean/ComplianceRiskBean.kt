/*
 * Two boolean flags that stay false unless set, in a JsonModel subclass.
 */
package com.cydanix.feature.config.bean

import app.common.model.JsonModel

class ComplianceRiskBean : JsonModel() {
    var report_risk_top:Boolean =false
    var get_money :Boolean = false
}
