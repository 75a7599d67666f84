/*
 * Registers two fragment pages, the private-setting screen at /member/member_setting/private and
 * the settings screen at /member/setting, with no injections or consumers.
 */
package com.daltavia.core.router.apt.modules

import androidx.annotation.Keep
import app.core.base.router.meta.model.ComponentInfo
import app.core.base.router.meta.model.MetaInfo
import app.core.base.router.meta.module.MetaModule
import app.router.type.RouteType
import com.obdavex.member.privacy.PrivateSettingUI
import com.obdavex.member.setting.MemberSettingFragment

// Registers this module's router metadata.
@Keep
public class MemberSettingModule : MetaModule {
  public override fun getMeta(): MetaInfo {
    val meta = MetaInfo()
    meta.priority = -1
    val page1 = ComponentInfo(
        "/member/member_setting/private",
        RouteType.FRAGMENT,
        PrivateSettingUI::class.java
    )
    // The private page's key is nested under /member/member_setting, not under /member/setting, so
    // the two keys share no prefix beyond /member.
    meta.pages.put("/member/member_setting/private", page1)
    val page2 = ComponentInfo(
        "/member/setting",
        RouteType.FRAGMENT,
        MemberSettingFragment::class.java
    )
    meta.pages.put("/member/setting", page2)
    return meta
  }
}
