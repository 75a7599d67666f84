/*
 * Registers the two /home fragment pages, the home tab and the search screen, with no injections
 * or consumers, and returns a fresh MetaInfo with priority -1.
 */
package com.daltavia.core.router.apt.modules

import androidx.annotation.Keep
import app.core.base.router.meta.model.ComponentInfo
import app.core.base.router.meta.model.MetaInfo
import app.core.base.router.meta.module.MetaModule
import app.router.type.RouteType
import com.obdavex.recommend.recommend.ui.RecommendSearchUI
import com.obdavex.recommend.recommend.ui.TabHomeFragment

// Registers this module's router metadata.
@Keep
public class RecommendModule : MetaModule {
  public override fun getMeta(): MetaInfo {
    val meta = MetaInfo()
    meta.priority = -1
    // "/home/home" is a different key from ObdavexModule's "/home", which maps to MainFragment.
    val page1 = ComponentInfo(
        "/home/home",
        RouteType.FRAGMENT,
        TabHomeFragment::class.java
    )
    meta.pages.put("/home/home", page1)
    val page2 = ComponentInfo(
        "/home/search",
        RouteType.FRAGMENT,
        RecommendSearchUI::class.java
    )
    // Both keys sit under /home, as does ObdavexModule's /home key, but they are three separate
    // strings in the page maps.
    meta.pages.put("/home/search", page2)
    return meta
  }
}
