/*
 * Builds the routing table for the auth pages. One call to getMeta returns a new MetaInfo with
 * priority -1, three fragment pages keyed by path, one injection entry for AuthStartFragment keyed
 * by its full class name, and one consumer class. Nothing is cached, so each call yields a
 * separate object.
 */
package com.daltavia.core.router.apt.modules

import androidx.annotation.Keep
import app.core.base.router.meta.model.ComponentInfo
import app.core.base.router.meta.model.ConsumerMeta
import app.core.base.router.meta.model.InjectionInfo
import app.core.base.router.meta.model.MetaInfo
import app.core.base.router.meta.module.MetaModule
import app.router.type.RouteType
import com.daltavia.core.router.apt.consumers.AuthRouteShowAuthDialogConsumer
import com.daltavia.feature.auth.center.AuthCenterFragment
import com.daltavia.feature.auth.start.AuthStartFragment
import com.daltavia.feature.auth.start.AuthStartFragmentInjection
import com.obdavex.feature.auth.phone.bind.AuthPhoneFragment

// Registers this module's router metadata.
@Keep
public class AuthApiModule : MetaModule {
  public override fun getMeta(): MetaInfo {
    val meta = MetaInfo()
    // Each of these modules sets this same value, -1.
    meta.priority = -1
    val page1 = ComponentInfo(
        "/auth/center",
        RouteType.FRAGMENT,
        AuthCenterFragment::class.java
    )
    // The map key repeats the path given to ComponentInfo, so renaming a route means changing both
    // strings.
    meta.pages.put("/auth/center", page1)
    val page2 = ComponentInfo(
        "/auth/start",
        RouteType.FRAGMENT,
        AuthStartFragment::class.java
    )
    meta.pages.put("/auth/start", page2)
    // The bind-phone page (server code 50052); without "phone" and "auth_id" it shows the bind form.
    val page3 = ComponentInfo(
        "/account/phone",
        RouteType.FRAGMENT,
        AuthPhoneFragment::class.java
    )
    // This page is registered under /account, not /auth, and it has no injection entry below.
    meta.pages.put("/account/phone", page3)
    val injection1 = InjectionInfo(
        AuthStartFragment::class.java,
        AuthStartFragmentInjection::class.java
    )
    // The key is a hand-typed copy of AuthStartFragment's full class name. The compiler checks the
    // class reference above but not this string, so moving or renaming the class needs this key
    // edited as well.
    meta.injections.put("com.daltavia.feature.auth.start.AuthStartFragment", injection1)
    meta.consumers.add(ConsumerMeta(AuthRouteShowAuthDialogConsumer::class.java))
    return meta
  }
}
