/*
 * Abstract store of routing metadata: consumer groups, injection info per class, and route
 * components looked up by path. Metadata is added through addMeta, and the lookups and full
 * listings then read from it.
 */
package app.meta

import app.core.base.router.meta.model.ComponentInfo
import app.core.base.router.meta.model.ConsumerMeta
import app.core.base.router.meta.model.InjectionInfo
import app.core.base.router.meta.model.MetaInfo

abstract class MetaRepository {

    /**
     * 路由组接口
     */
    abstract val groups:List<ConsumerMeta>

    /**
     * 获取一个注入对象
     */
    abstract fun getInjectionInfo(clazz: Class<*>): InjectionInfo<*>?

    /**
     * 获取所有的注入对象
     */
    abstract fun getAllInjectionInfo(): List<InjectionInfo<*>>

    /**
     * 获取一个路由组件
     */
    abstract fun getRoute(path:String): ComponentInfo?

    /**
     * 获取所有路由组件信息
     */
    abstract fun getAllRoutes():List<ComponentInfo>

    /**
     * 添加一个路由元数据
     */
    abstract fun addMeta(meta: MetaInfo)
}
