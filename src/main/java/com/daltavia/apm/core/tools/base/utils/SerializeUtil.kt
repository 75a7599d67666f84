/*
 * Converts between JSON text, Gson-mapped objects and org.json structures. The Gson instance is
 * built lazily on first use and shared by fromJson and toJson.
 */
package com.daltavia.apm.core.tools.base.utils

import apm.sdk.core.api.LogProvider
import com.google.gson.GsonBuilder
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object SerializeUtil {

    private val TAG = SerializeUtil::class.java.simpleName

    private val mapper by lazy { GsonBuilder().create() }

    fun <T> fromJson(json: String?, type: Class<T>): T? {
        // Null or blank input returns null without calling Gson.
        return if (json.isNullOrBlank()) null else mapper.fromJson(json, type)
    }

    fun toJson(data: Any): String {
        return mapper.toJson(data) ?: ""
    }

    @Throws(JSONException::class)
    fun jsonToMap(jsonObj: JSONObject): Map<String, Any?> {
        val names: JSONArray? = jsonObj.names()
        val keyValues: MutableList<Pair<String, Any?>> = mutableListOf()
        names?.run {
            for (i in 0 until this.length()) {
                val key = this.get(i)?.toString()
                if (key != null) {
                    keyValues.add(Pair(key, jsonObj.opt(key)))
                }
            }
        }
        return keyValues.toMap()
    }

    /**
     * Never throws a JSONException. Blank or malformed input gives an empty JSONObject, and a
     * parse error is logged first.
     */
    fun newJson(jsonString: String?): JSONObject {
        return if (jsonString.isNullOrBlank()) {
            JSONObject()
        } else try {
            JSONObject(jsonString)
        } catch (e: JSONException) {
            LogProvider.getLogger().e(TAG, "newJson :: parse JSONObject error, json = $jsonString, exp = ${e.message}")
            e.printStackTrace()
            JSONObject()
        }
    }
}
