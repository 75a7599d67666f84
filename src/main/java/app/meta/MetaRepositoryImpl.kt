/*
 * Keeps a single MetaInfo that every added MetaInfo is merged into. All lookups are answered from
 * it: routes by path, and injection info by the class's canonical name.
 */
package app.meta

import app.core.base.router.meta.model.ComponentInfo
import app.core.base.router.meta.model.ConsumerMeta
import app.core.base.router.meta.model.InjectionInfo
import app.core.base.router.meta.model.MetaInfo
import app.router.getLogger

class MetaRepositoryImpl() : MetaRepository() {

    private val tag = MetaRepositoryImpl::class.java.simpleName
    private var meta = MetaInfo()

    override val groups: List<ConsumerMeta>
        get() = meta.consumers

    override fun getRoute(path: String): ComponentInfo? {
        getLogger().v(tag, "getRoute(path = $path)")
        return meta.pages.get(path)
    }

    override fun getAllRoutes(): List<ComponentInfo> {
        // Listings are copied into new lists, so callers can't change the stored maps through
        // them.
        return ArrayList<ComponentInfo>(meta.pages.values)
    }

    override fun getAllInjectionInfo(): List<InjectionInfo<*>> {
        return ArrayList(meta.injections.values)
    }

    override fun getInjectionInfo(clazz: Class<*>): InjectionInfo<*>? {
        // Keyed by canonical name, so a nested class is looked up as Outer.Inner.
        return meta.injections[clazz.canonicalName]
    }

    override fun addMeta(meta: MetaInfo) {
        this.meta.merge(meta)
        getLogger().v(tag, "meta = $meta")
    }


}
