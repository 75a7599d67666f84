package app.meta.loader

import app.core.base.router.meta.model.MetaInfo
import app.meta.module.BaseModuleManager
import app.router.getLogger

/**
 * Loads the router metadata of all modules through the generated module manager, found by name.
 * Modules of higher priority are merged last, so their entries win.
 */
object MetaLoader {

    private const val TAG = "MetaLoader"
    private const val MANAGER_CLASS = "com.daltavia.core.router.apt.ModuleManager"

    val meta = MetaInfo()

    fun initialize() {
        val manager = try {
            Class.forName(MANAGER_CLASS).getDeclaredConstructor().newInstance() as BaseModuleManager
        } catch (e: Exception) {
            getLogger().e(TAG, "initialize :: no module manager : ${e.message}")
            return
        }
        manager.initialize()
        load(manager.modules.map { it.getMeta() })
    }

    fun load(metas: List<MetaInfo>) {
        metas.sortedBy { it.priority }.forEach { meta.merge(it) }
        getLogger().i(TAG, "load :: $meta")
    }
}
