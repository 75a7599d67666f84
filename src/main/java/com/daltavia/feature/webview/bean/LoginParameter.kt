/*
 * Holds a code and an id, both null until set.
 */
package com.daltavia.feature.webview.bean

import app.common.model.JsonModel

class LoginParameter : JsonModel() {
    var code: String? = null

    var id: String? = null
}
