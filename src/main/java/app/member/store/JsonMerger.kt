/*
 * Deep-merges another JSON object into this one in place and returns the receiver.
 */
package app.member.store

import org.json.JSONObject

// 把 properties 的键值合并到当前对象，嵌套的对象递归合并
fun JSONObject.update(properties: JSONObject): JSONObject {
    properties.keys().forEach { key ->
        val value = properties.opt(key)
        val existing = opt(key)
        when {
            // {a:{x:1}} updated with {a:{y:2}} becomes {a:{x:1,y:2}}; a non-object on either side
            // is simply overwritten.
            existing is JSONObject && value is JSONObject -> {
                existing.update(value)
            }
            else -> {
                put(key, value)
            }
        }
    }

    return this
}
