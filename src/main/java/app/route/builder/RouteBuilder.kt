/*
 * Accumulates route parts through chained setters and copies them into a new Route2 on build.
 */
package app.route.builder

import app.parameter.Parameter
import app.parameter.ParameterType
import app.router.route.Route2

/**
 * Collects a route's parts; a parameter added later replaces one of the same key.
 */
class RouteBuilder {
    private var schema: String? = null
    private var host: String? = null
    private var path: String? = null
    private var query: String? = null
    /**
     * Keyed by parameter key in insertion order; replacing a key's value keeps its first position.
     */
    private val parameters = LinkedHashMap<String, Parameter>()

    fun setSchema(schema: String?) = apply { this.schema = schema }
    fun setHost(host: String?) = apply { this.host = host }
    fun setPath(path: String?) = apply { this.path = path }
    fun setQuery(query: String?) = apply { this.query = query }

    fun setParameters(parameters: List<Parameter>) = apply {
        // Merges into the parameters already set rather than replacing them; within one list, a
        // later duplicate key wins.
        parameters.forEach { this.parameters[it.getKey()] = it }
    }

    fun addParameter(key: String, origin: Any?, serialize: ParameterType = ParameterType.AUTO) = apply {
        // Overrides any parameter of the same key, including one from setParameters.
        parameters[key] = Parameter(key, origin, serialize)
    }

    fun build(): Route2 = Route2().also {
        it.schema = schema
        it.host = host
        it.path = path
        it.query = query
        // Copies the values into a new list, so later builder changes don't reach a built route;
        // build can be called again.
        it.params = ArrayList(parameters.values)
    }
}
