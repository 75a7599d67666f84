/*
 * Wraps one shared Gson instance and org.json so that parsing and serialising never throw to the
 * caller. Failures are logged or printed and turned into null, an empty map or "{}". toJsonObject
 * and toMap together turn JSON text into a key-value map.
 */
package app.util.android

import app.log.LoggerHolder
import com.google.gson.GsonBuilder
import java.lang.reflect.Type
import org.json.JSONObject

object JsonUtil {
    private const val TAG = "h"

    /**
     * The one instance, for callers that reach it as JsonUtil.instance.
     */
    val instance: JsonUtil
        get() = this
    /**
     * Every method below writes and parses dates in the pattern year-month-day hour:minute:second.
     */
    val gson = GsonBuilder()
        .setDateFormat("yyyy-MM-dd HH:mm:ss")
        .create()

    fun <T> fromJson(json: String?, clazz: Class<T>): T? {
        try {
            return gson.fromJson(json, clazz)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    fun <T> fromJsonWithType(json: String?, type: Type): T? {
        try {
            return gson.fromJson<T>(json, type)
        } catch (e: Exception) {
            LoggerHolder.getLogger().e(TAG, "fromJson :: error : exp = ${e.message}, type = $type, json = $json")
            e.printStackTrace(System.err)
        }
        return null
    }

    fun toJson(obj: Any?): String {
        try {
            // A serialisation failure yields "{}" rather than an exception.
            return gson.toJson(obj) ?: "{}"
        } catch (e: Exception) {
            e.printStackTrace()
            return "{}"
        }
    }

    fun toJsonObject(json: String?): JSONObject? {
        json?.let {
            try {
                return JSONObject(it)
            } catch (e: Exception) {
                LoggerHolder.getLogger().e(TAG, "toJsonObject :: error : exp ${e.message}, json = $json")
                e.printStackTrace(System.err)
            }
        }
        return null
    }

    fun toMap(json: JSONObject?): Map<String, Any?> {
        return json?.let {
            // Only top-level keys are copied, and nested objects and arrays stay as JSONObject and
            // JSONArray values. A null json gives an empty map.
            it.keys().asSequence().associateWithTo(HashMap<String, Any?>()) { key -> it.opt(key) }
        } ?: emptyMap<String, Any?>()
    }
}
