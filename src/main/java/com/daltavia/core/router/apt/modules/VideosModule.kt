package com.daltavia.core.router.apt.modules

import androidx.annotation.Keep
import lib.router.core.runtime.meta.model.ComponentInfo
import lib.router.core.runtime.meta.model.InjectionInfo
import lib.router.core.runtime.meta.model.MetaInfo
import lib.router.core.runtime.meta.module.RouterModule
import app.router.type.RouteType
import com.obdavex.videos.api.ui.VideosCallBottomDialog
import com.obdavex.videos.api.ui.VideosCallBottomDialogInjection

@Keep
class VideosModule : RouterModule {
    override fun getMeta(): MetaInfo {
        val info = MetaInfo()
        info.setPriority(-1)
        
        // Registered as FRAGMENT, so AndroidInjector reads injected values from Fragment
        // arguments; this only works while the dialog is a Fragment subclass.
        info.getComponents().put("/videos/call", ComponentInfo("/videos/call", RouteType.FRAGMENT, VideosCallBottomDialog::class.java))
        info.getInjections().put("com.obdavex.videos.api.ui.VideosCallBottomDialog", InjectionInfo(VideosCallBottomDialog::class.java, VideosCallBottomDialogInjection::class.java))
        
        return info
    }
}
