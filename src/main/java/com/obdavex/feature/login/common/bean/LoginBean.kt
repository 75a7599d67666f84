/*
 * Holds login response fields as nullable strings, each null until set, on top of JsonModel.
 */
package com.obdavex.feature.login.common.bean

import app.common.model.JsonModel

class LoginBean : JsonModel() {
    var action: String? = null
    var id: String? = null
    var auth_id: String? = null
    var nickname: String? = null
    var member_id: String? = null
    var male_default_name: String? = null
    var female_default_name: String? = null
    var token: String? = null
}
