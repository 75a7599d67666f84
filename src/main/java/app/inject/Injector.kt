/*
 * Base for injectors: holds an optional variable resolver and injects a class instance.
 */
package app.inject

import app.inject.resolver.VariableResolver

abstract class Injector {

    /**
     * 变量注入处理器
     */
    var resolver: VariableResolver? = null

    /**
     * 为一个类实例注入参数
     */
    abstract fun inject(instance: Any, cls: Class<*>?)
}
