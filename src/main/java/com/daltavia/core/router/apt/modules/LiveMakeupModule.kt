/*
 * Registers a single fragment page, /live/makeup, shown by LivePreviewUI, with no injection entry
 * and no consumers. The /live prefix is shared with routes in LiveApiModule, but this key is
 * distinct from them.
 */
package com.daltavia.core.router.apt.modules

import androidx.annotation.Keep
import app.core.base.router.meta.model.ComponentInfo
import app.core.base.router.meta.model.MetaInfo
import app.core.base.router.meta.module.MetaModule
import app.router.type.RouteType
import com.obdavex.live.makeup.ui.LivePreviewUI

// Registers this module's router metadata.
@Keep
public class LiveMakeupModule : MetaModule {
  public override fun getMeta(): MetaInfo {
    val meta = MetaInfo()
    meta.priority = -1
    val page1 = ComponentInfo(
        "/live/makeup",
        RouteType.FRAGMENT,
        LivePreviewUI::class.java
    )
    meta.pages.put("/live/makeup", page1)
    return meta
  }
}
