/*
 * Handles an error route by showing the unauthenticated dialog with the route's 'error' value
 * (empty when absent) and 'scene' value, then returns null.
 */
package auth.route

import app.router.route.Route2
import feature.auth.entry.AuthEntry

/**
 * 错误路由
 */
internal object ErrorRouter {
    /**
     * 跳转错误处理
     *
     * @param route 路由
     */
    fun handleRoute(route: Route2): Any? {
        AuthEntry.showUnAuthDialog(
            route.getString("error") ?: "",
            route.getString("scene")
        )
        return null
    }
}
