/*
 * Maps three /member paths to the member detail and guard pages and adds injection entries for two
 * of them; MemberGuardRuleUI has a page but no injection. getMeta returns a fresh MetaInfo with
 * priority -1 and no consumers.
 */
package com.daltavia.core.router.apt.modules

import androidx.annotation.Keep
import app.core.base.router.meta.model.ComponentInfo
import app.core.base.router.meta.model.InjectionInfo
import app.core.base.router.meta.model.MetaInfo
import app.core.base.router.meta.module.MetaModule
import app.router.type.RouteType
import com.obdavex.member.detail.GuardDetailUI
import com.obdavex.member.detail.GuardDetailUIInjection
import com.obdavex.member.detail.MemberDetailFragment
import com.obdavex.member.detail.MemberDetailFragmentInjection
import com.obdavex.member.detail.MemberGuardRuleUI

// Registers this module's router metadata.
@Keep
public class MemberDetailModule : MetaModule {
  public override fun getMeta(): MetaInfo {
    val meta = MetaInfo()
    meta.priority = -1
    val page1 = ComponentInfo(
        "/member/detail",
        RouteType.FRAGMENT,
        MemberDetailFragment::class.java
    )
    meta.pages.put("/member/detail", page1)
    val page2 = ComponentInfo(
        "/member/guard/detail",
        RouteType.FRAGMENT,
        GuardDetailUI::class.java
    )
    meta.pages.put("/member/guard/detail", page2)
    // /member/guard/rule shares the /member/guard prefix with the detail page above, but it is a
    // separate key and has no injection entry below.
    val page3 = ComponentInfo(
        "/member/guard/rule",
        RouteType.FRAGMENT,
        MemberGuardRuleUI::class.java
    )
    meta.pages.put("/member/guard/rule", page3)
    val injection1 = InjectionInfo(
        GuardDetailUI::class.java,
        GuardDetailUIInjection::class.java
    )
    // Injections are listed in order of full class name, so GuardDetailUI comes before
    // MemberDetailFragment even though its page was added second.
    meta.injections.put("com.obdavex.member.detail.GuardDetailUI", injection1)
    val injection2 = InjectionInfo(
        MemberDetailFragment::class.java,
        MemberDetailFragmentInjection::class.java
    )
    meta.injections.put("com.obdavex.member.detail.MemberDetailFragment", injection2)
    return meta
  }
}
