/*
 * Carries one routing call: the route it targets and the stage it has reached, starting at
 * PENDING. The factory sets the route, cleanup and execute only move the stage, and
 * route-dependent accessors throw when no route is set.
 */
package app.router.call

import app.parameter.Parameter
import app.router.route.Route2
import app.router.type.RouteStage

class RouteCall<T> {

    /**
     * [RouteCall]工厂
     */
    companion object Factory {
        fun <T> create(route: Route2): RouteCall<T> {
            return RouteCall<T>().apply {
                this.route = route
            }
        }
    }

    /**
     * 当前调用实例关联的路由
     */
    var route: Route2? = null

    /**
     * 当前调用实例所处的阶段
     */
    @Volatile
    var state: RouteStage = RouteStage.PENDING

    /**
     * 获取[Route2], 如果不存在, 则抛出异常
     */
    fun requireRoute(): Route2 {
        // params relies on this, so a call built without create fails there, with the current
        // stage in the message.
        return route ?: throw RuntimeException("route should not be null in current stage[$state]")
    }

    /**
     * The parameters of the route.
     */
    fun params(): List<Parameter> = requireRoute().params

    /**
     * 进入清理阶段.
     */
    fun cleanup() {
        state = RouteStage.CLEANUP
    }

    /**
     * 运行路由
     */
    fun execute() {
        state = RouteStage.EXECUTION
    }

    fun reset() {
    }

    fun trace(what: Int, msg: String) {
    }

    fun trace(what: Int) {
    }
}
