/*
 * Resolves a named variable for an injection from its declared type, its class and its parameter
 * kind, and may return null.
 */
package app.inject.resolver

import app.inject.injection.Injection
import app.parameter.ParameterType
import java.lang.reflect.Type
import kotlin.reflect.KClass

interface VariableResolver {
    /**
     * 获取参数结果
     */
    fun <T,C> getVariable(from: Injection<C>, instance: C?, name:String, type: Type, cls: KClass<*>, parameterType: ParameterType): T?
}
