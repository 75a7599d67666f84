/*
 * Holds two token strings that start empty rather than null.
 */
package com.daltavia.feature.webview.bean

import app.common.model.JsonModel

class WebToken : JsonModel() {
    var webUmidToken: String = ""
    var uaToken: String = ""
}
