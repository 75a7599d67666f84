package app.router.route

import app.core.base.router.meta.model.ComponentInfo
import app.parameter.Parameter

/**
 * One route being dispatched: the parsed url, its parameters and, once the dispatcher found it,
 * the registered component of its path.
 */
class Route2 {
    var schema: String? = null
    var host: String? = null
    var path: String? = null
    var query: String? = null
    var params: List<Parameter> = emptyList()
    var componentInfo: ComponentInfo? = null
    var placeholder: Placeholder? = null

    fun path(): String? = path

    fun params(): List<Parameter> = params

    /**
     * The url's schema, such as "fragment"; null for a plain path.
     */
    fun type(): String? = schema

    /**
     * No route carries an animation.
     */
    fun animation(): app.placeholder.Placeholder? = null

    fun getParameter(key: String): Any? = params.lastOrNull { it.getKey() == key }?.getRawValue()

    fun getParam(key: String): Any? = getParameter(key)

    fun get(key: String): Any? = getParameter(key)

    fun getString(key: String): String? =
        params.lastOrNull { it.getKey() == key }?.let { it.getStringValue() ?: it.getRawValue()?.toString() }

    fun getInt(key: String, default: Int = 0): Int =
        (getParameter(key) as? Number)?.toInt() ?: getString(key)?.toIntOrNull() ?: default

    override fun toString(): String = "Route2(schema=$schema, path=$path, params=$params)"

    /**
     * Prepared and applied before an activity route starts.
     */
    interface Placeholder {
        fun onPrepare()
        fun onApply()
    }
}
