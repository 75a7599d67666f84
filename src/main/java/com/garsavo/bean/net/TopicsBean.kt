/*
 * Holds a topic title with its list of message strings, both nullable.
 */
package com.garsavo.bean.net

import app.common.model.JsonModel

class TopicsBean : JsonModel() {
    var title: String? = null
    var messages: List<String>? = null
}
