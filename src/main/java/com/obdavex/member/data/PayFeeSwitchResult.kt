/*
 * Carries a single nullable integer result that starts at 0 rather than null.
 */
package com.obdavex.member.data

import app.common.model.JsonModel

class PayFeeSwitchResult : JsonModel() {
    var result: Int? = 0
}
