package app.core.base.router.meta.module

import app.core.base.router.meta.model.MetaInfo

/**
 * A module's generated router registration.
 */
interface MetaModule {
    fun getMeta(): MetaInfo
}
