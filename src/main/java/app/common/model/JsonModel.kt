/*
 * Serializable base model whose toString gives its JSON form, or an empty string when JsonUtil
 * throws.
 */
package app.common.model

import app.util.android.JsonUtil
import java.io.Serializable

open class JsonModel : Serializable {
    override fun toString(): String {
        var json = ""
        try {
            json = JsonUtil.toJson(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return json
    }
}
