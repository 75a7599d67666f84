package app.router.util

import com.google.gson.Gson

/**
 * Formats parameter values that are not basic types as JSON.
 */
object ValueFormatter {
    val json: Gson = Gson()
}
