/*
 * Collects a route from a URL string and hands it to a callback when build() is called. The
 * constructor parses the URL and seeds a RouteBuilder with its schema, path, host, parameters and
 * query. The chainable setters then change the builder's parameters. The callback is installed
 * through setInitializer, which RouterCore.build does for every request made by Router.
 */
package app.router

import app.parameter.Parameter
import app.parameter.ParameterType
import app.route.ParsedUrl
import app.router.route.Route2
import app.route.builder.RouteBuilder

open class RouteRequest(
    url: String
) {
    internal val requestBuilder = RouteBuilder()
    private var initializer: ((Route2) -> Any?)? = null

    init {
        val routeUrl = ParsedUrl.parse(url)
        requestBuilder.setSchema(routeUrl.schema)
        requestBuilder.setPath(routeUrl.path)
        requestBuilder.setHost(routeUrl.host)
        requestBuilder.setParameters(routeUrl.parameters)
        requestBuilder.setQuery(routeUrl.query)
    }

    open fun addParameter(key: String, origin: Any?, serialize: ParameterType = ParameterType.AUTO): RouteRequest {
        requestBuilder.addParameter(key, origin, serialize)
        return this
    }

    open fun setParameters(parameters: List<Parameter>): RouteRequest {
        requestBuilder.setParameters(parameters)
        return this
    }

    /**
     * Without an initializer this returns null and builds nothing; with one, each call runs
     * requestBuilder.build() again and returns the callback's result.
     */
    open fun build(): Any? {
        // the route is only built when someone is there to consume it
        return initializer?.invoke(requestBuilder.build())
    }

    fun setInitializer(init: (Route2) -> Any?) {
        initializer = init
    }
}
