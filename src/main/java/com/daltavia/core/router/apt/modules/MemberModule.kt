/*
 * Builds the routing metadata for the /member and /mine pages. getMeta creates a new MetaInfo,
 * puts six fragment routes in its page map, adds injection entries for the interest-select,
 * love-declaration and video-play fragments, and appends one consumer class before returning.
 * Pages are keyed by path and injections by the target class's full name, so the two maps must be
 * kept in step by hand when a class moves.
 */
package com.daltavia.core.router.apt.modules

import androidx.annotation.Keep
import app.core.base.router.meta.model.ComponentInfo
import app.core.base.router.meta.model.ConsumerMeta
import app.core.base.router.meta.model.InjectionInfo
import app.core.base.router.meta.model.MetaInfo
import app.core.base.router.meta.module.MetaModule
import app.router.type.RouteType
import com.obdavex.member.avatar.upload.UploadAvatarFragment
import com.obdavex.member.ui.baseinfo.BaseInfoFragment
import com.obdavex.member.ui.selfintroduce.MineLoveTestDeclarationFragment
import com.obdavex.member.ui.selfintroduce.MineLoveTestDeclarationFragmentInjection
import com.obdavex.member.ui.signature.SignatureFragment
import com.obdavex.member.ui.tags.MineInterestSelectFragment
import com.obdavex.member.ui.tags.MineInterestSelectFragmentInjection
import com.obdavex.member.ui.videoplay.MemberVideoPlayFragment
import com.obdavex.member.ui.videoplay.MemberVideoPlayFragmentInjection
import com.daltavia.core.router.apt.consumers.SignRouterShowRedPacketConsumer

// Registers this module's router metadata.
@Keep
public class MemberModule : MetaModule {
  /**
   * Six pages under two prefixes, "/member" and "/mine". Only three classes registered have
   * injection entries.
   */
  public override fun getMeta(): MetaInfo {
    val meta = MetaInfo()
    meta.priority = -1
    val page1 = ComponentInfo(
        "/member/baseinfo",
        RouteType.FRAGMENT,
        BaseInfoFragment::class.java
    )
    meta.pages.put("/member/baseinfo", page1)
    val page2 = ComponentInfo(
        "/member/signature",
        RouteType.FRAGMENT,
        SignatureFragment::class.java
    )
    meta.pages.put("/member/signature", page2)
    val page3 = ComponentInfo(
        "/member/videoplay",
        RouteType.FRAGMENT,
        MemberVideoPlayFragment::class.java
    )
    // /member/videoplay is the only /member page here with an injection entry; baseinfo and
    // signature have none.
    meta.pages.put("/member/videoplay", page3)
    val page4 = ComponentInfo(
        "/mine/interest_select",
        RouteType.FRAGMENT,
        MineInterestSelectFragment::class.java
    )
    meta.pages.put("/mine/interest_select", page4)
    val page5 = ComponentInfo(
        "/mine/love_declaration",
        RouteType.FRAGMENT,
        MineLoveTestDeclarationFragment::class.java
    )
    meta.pages.put("/mine/love_declaration", page5)
    // The avatar upload page, which the IM action UploadAvatar opens.
    val page6 = ComponentInfo(
        "/mine/mine_edit_info",
        RouteType.FRAGMENT,
        UploadAvatarFragment::class.java
    )
    // The key and the class name differ (mine_edit_info against UploadAvatarFragment); only the
    // key string ties callers to this page.
    meta.pages.put("/mine/mine_edit_info", page6)
    val injection1 = InjectionInfo(
        MineLoveTestDeclarationFragment::class.java,
        MineLoveTestDeclarationFragmentInjection::class.java
    )
    // Injection entries are ordered by full package path (selfintroduce, tags, videoplay), not by
    // the page order above.
    meta.injections.put("com.obdavex.member.ui.selfintroduce.MineLoveTestDeclarationFragment", injection1)
    val injection2 = InjectionInfo(
        MineInterestSelectFragment::class.java,
        MineInterestSelectFragmentInjection::class.java
    )
    meta.injections.put("com.obdavex.member.ui.tags.MineInterestSelectFragment", injection2)
    val injection3 = InjectionInfo(
        MemberVideoPlayFragment::class.java,
        MemberVideoPlayFragmentInjection::class.java
    )
    meta.injections.put("com.obdavex.member.ui.videoplay.MemberVideoPlayFragment", injection3)
    // This is the only consumer this module adds, and it has no page or injection entry of its own
    // here.
    meta.consumers.add(ConsumerMeta(SignRouterShowRedPacketConsumer::class.java))
    return meta
  }
}
