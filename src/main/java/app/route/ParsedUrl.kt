/*
 * Splits a route url with string searches rather than a Uri parse; only the query's keys and
 * values are decoded.
 */
package app.route

import android.net.Uri
import app.parameter.Parameter

/**
 * A route url split up: "schema://host/path?query" or a plain "/path?query". Query values become
 * string parameters.
 */
class ParsedUrl private constructor(
    val schema: String?,
    val host: String?,
    val path: String,
    val query: String?,
    val parameters: List<Parameter>
) {
    companion object {
        @JvmStatic
        fun parse(url: String): ParsedUrl {
            val queryStart = url.indexOf('?')
            // The query is everything after the first '?', so a later '?' stays in it; "a?" gives
            // an empty query and no parameters.
            val query = if (queryStart >= 0) url.substring(queryStart + 1) else null
            val address = if (queryStart >= 0) url.substring(0, queryStart) else url
            val schemaEnd = address.indexOf("://")
            var schema: String? = null
            var host: String? = null
            var path = address
            // Without "://" the whole address is the path, and schema and host stay null.
            if (schemaEnd >= 0) {
                schema = address.substring(0, schemaEnd)
                val rest = address.substring(schemaEnd + 3)
                val slash = rest.indexOf('/')
                host = if (slash >= 0) rest.substring(0, slash) else rest
                path = if (slash >= 0) rest.substring(slash) else rest
            }
            val parameters = ArrayList<Parameter>()
            if (!query.isNullOrEmpty()) {
                for (pair in query.split('&')) {
                    // Skips the empty pairs that "&&" or a trailing '&' produce.
                    if (pair.isEmpty()) continue
                    val eq = pair.indexOf('=')
                    val key = Uri.decode(if (eq >= 0) pair.substring(0, eq) else pair)
                    // A pair without '=' gets an empty value, and repeated keys are all kept in
                    // order: "a=1&a=2" yields two parameters.
                    val value = if (eq >= 0) Uri.decode(pair.substring(eq + 1)) else ""
                    parameters.add(Parameter(key, value))
                }
            }
            return ParsedUrl(schema, host, path, query, parameters)
        }
    }
}
