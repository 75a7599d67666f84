package app.meta

import app.meta.info.ComponentInfo
import app.meta.info.ConsumerMeta
import app.meta.info.InjectionInfo
import app.meta.info.MetaInfo
import app.router.getLogger

class MetaRepositoryImpl() : MetaRepository() {

    private val tag = MetaRepositoryImpl::class.java.simpleName
    private var meta = MetaInfo()

    override val groups: List<ConsumerMeta>
        get() = meta.groups

    override fun getRoute2(path: String): ComponentInfo? {
        getLogger().v(tag, "getRoute(path = $path)")
        return meta.routes.get(path)
    }

    override fun getAllRoutes(): List<ComponentInfo> {
        // Returns a copy, so callers can change the list without touching stored metadata.
        return ArrayList<ComponentInfo>(meta.routes.values)
    }

    override fun getAllInjectionInfo(): List<InjectionInfo<*>> {
        return ArrayList(meta.injectionInfos.values)
    }

    override fun getInjectionInfo(clazz: Class<*>): InjectionInfo<*>? {
        // Keyed by canonical name, so a nested class is looked up as a.B.C, not a.B$C.
        return meta.injectionInfos[clazz.canonicalName]
    }

    override fun addMeta(meta: MetaInfo) {
        // New metadata is merged into the existing MetaInfo rather than replacing it.
        this.meta.merge(meta)
        getLogger().v(tag, "meta = $meta")
    }


}
