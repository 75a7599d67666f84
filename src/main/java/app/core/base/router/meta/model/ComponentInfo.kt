package app.core.base.router.meta.model

import app.router.type.RouteType

/**
 * A page or component registered under a path.
 */
class ComponentInfo(
    val path: String,
    val type: RouteType,
    val componentClass: Class<*>
) {
    override fun toString(): String = "ComponentInfo(path=$path, type=$type, class=${componentClass.name})"
}
