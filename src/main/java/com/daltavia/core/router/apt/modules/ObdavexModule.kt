/*
 * Registers the app's root and top-level routes: the root path "/" as an activity, /home and
 * /visitor as fragments, one injection entry for MainFragment and two consumer classes.
 * MainActivity is the only class in these modules registered with RouteType.ACTIVITY.
 */
package com.daltavia.core.router.apt.modules

import androidx.annotation.Keep
import app.core.base.router.meta.model.ComponentInfo
import app.core.base.router.meta.model.ConsumerMeta
import app.core.base.router.meta.model.InjectionInfo
import app.core.base.router.meta.model.MetaInfo
import app.core.base.router.meta.module.MetaModule
import app.router.type.RouteType
import com.obdavex.MainActivity
import com.obdavex.home.MainFragment
import com.obdavex.home.MainFragmentInjection
import com.obdavex.visitor.VisitorFragment
import com.daltavia.core.router.apt.consumers.AppAccountLogoutConsumer
import com.daltavia.core.router.apt.consumers.AppRouteNavigateConsumer

// Registers this module's router metadata.
@Keep
public class ObdavexModule : MetaModule {
  public override fun getMeta(): MetaInfo {
    val meta = MetaInfo()
    meta.priority = -1
    val page1 = ComponentInfo(
        "/",
        RouteType.ACTIVITY,
        MainActivity::class.java
    )
    meta.pages.put("/", page1)
    val page2 = ComponentInfo(
        "/home",
        RouteType.FRAGMENT,
        MainFragment::class.java
    )
    meta.pages.put("/home", page2)
    val page3 = ComponentInfo(
        "/visitor",
        RouteType.FRAGMENT,
        VisitorFragment::class.java
    )
    meta.pages.put("/visitor", page3)
    val injection1 = InjectionInfo(
        MainFragment::class.java,
        MainFragmentInjection::class.java
    )
    meta.injections.put("com.obdavex.home.MainFragment", injection1)
    // The two consumers are added navigation first, then logout. This list is not sorted by name,
    // unlike the multi-consumer lists in LiveApiModule and PayApiModule.
    meta.consumers.add(ConsumerMeta(AppRouteNavigateConsumer::class.java))
    meta.consumers.add(ConsumerMeta(AppAccountLogoutConsumer::class.java))
    return meta
  }
}
