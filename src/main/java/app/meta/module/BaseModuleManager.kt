package app.meta.module

import app.core.base.router.meta.module.MetaModule

/**
 * Base of the generated module manager: initialize registers every module of the app.
 */
abstract class BaseModuleManager {

    private val registered = ArrayList<MetaModule>()

    val modules: List<MetaModule>
        get() = registered

    abstract fun initialize()

    fun register(module: MetaModule) {
        registered.add(module)
    }
}
