/*
 * Registers the videos call bottom dialog with the router. Each getMeta call builds a fresh
 * MetaInfo with priority -1. It holds one page entry under its route path and one injection entry
 * under the dialog's fully qualified class name.
 */
package com.daltavia.core.router.apt.modules

import androidx.annotation.Keep
import app.core.base.router.meta.model.ComponentInfo
import app.core.base.router.meta.model.InjectionInfo
import app.core.base.router.meta.model.MetaInfo
import app.core.base.router.meta.module.MetaModule
import app.router.type.RouteType
import com.obdavex.videos.api.ui.VideosCallBottomDialog
import com.obdavex.videos.api.ui.VideosCallBottomDialogInjection

@Keep
class VideosModule : MetaModule {
    override fun getMeta(): MetaInfo {
        val info = MetaInfo()
        info.priority = -1
        
        // The bottom dialog is registered with RouteType.FRAGMENT, the same route type the other
        // modules use for plain fragment pages.
        info.pages.put("/videos/call", ComponentInfo("/videos/call", RouteType.FRAGMENT, VideosCallBottomDialog::class.java))
        info.injections.put("com.obdavex.videos.api.ui.VideosCallBottomDialog", InjectionInfo(VideosCallBottomDialog::class.java, VideosCallBottomDialogInjection::class.java))
        
        return info
    }
}
