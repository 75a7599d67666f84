/*
 * Base for per-route-type injectors that fill a component instance's parameters using a supplied
 * variable resolver.
 */
package app.inject.injection

import app.inject.resolver.VariableResolver
import app.router.type.RouteType

abstract class Injection<T> {

    /**
     * 当前注入器所支持的组件类型.
     */
    abstract val type: RouteType

    /**
     * 为一个组件实例注入参数.
     *
     * @param instance 对应的组件实例
     */
    abstract fun inject(instance: Any,resolver: VariableResolver)


}
