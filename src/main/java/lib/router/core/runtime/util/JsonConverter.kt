package lib.router.core.runtime.util

import app.router.util.ValueFormatter
import java.lang.reflect.Type

/**
 * Reads back the JSON that ValueFormatter wrote for a parameter.
 */
object JsonConverter {
    @JvmStatic
    fun <T> fromJson(json: String, type: Type): T? = ValueFormatter.json.fromJson<T>(json, type)
}
