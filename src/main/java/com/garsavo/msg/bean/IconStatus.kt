/*
 * JSON model of two team counters; depth may be null.
 */
package com.garsavo.msg.bean

import app.common.model.JsonModel

class IconStatus : JsonModel() {
    var small_team_rounds = 0
    var small_team_depth: Int? = 0
}
