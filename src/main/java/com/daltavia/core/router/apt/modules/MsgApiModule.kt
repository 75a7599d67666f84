/*
 * Registers the seven message and conversation pages under /msg, all as fragments, and an
 * injection entry only for ReportCenterFragment. getMeta builds a new MetaInfo, sets priority -1,
 * puts each page by path in alphabetical order of path, then adds the single injection; the module
 * adds no consumers. The page classes come from com.quabevex.conversation and its subconversation
 * subpackage.
 */
package com.daltavia.core.router.apt.modules

import androidx.annotation.Keep
import app.core.base.router.meta.model.ComponentInfo
import app.core.base.router.meta.model.InjectionInfo
import app.core.base.router.meta.model.MetaInfo
import app.core.base.router.meta.module.MetaModule
import app.router.type.RouteType
import com.quabevex.conversation.ChatMatchFragment
import com.quabevex.conversation.ConversationFragment
import com.quabevex.conversation.IntimacyConversationUI
import com.quabevex.conversation.ReportCenterFragment
import com.quabevex.conversation.ReportCenterFragmentInjection
import com.quabevex.conversation.TabConversationListFragment
import com.quabevex.conversation.TabFriendsShipUI
import com.quabevex.conversation.subconversation.CoverFaceFollowListFragment

// Registers this module's router metadata.
@Keep
public class MsgApiModule : MetaModule {
  public override fun getMeta(): MetaInfo {
    val meta = MetaInfo()
    meta.priority = -1
    val page1 = ComponentInfo(
        "/msg/chat_match",
        RouteType.FRAGMENT,
        ChatMatchFragment::class.java
    )
    meta.pages.put("/msg/chat_match", page1)
    val page2 = ComponentInfo(
        "/msg/conversation_detail",
        RouteType.FRAGMENT,
        ConversationFragment::class.java
    )
    meta.pages.put("/msg/conversation_detail", page2)
    val page3 = ComponentInfo(
        "/msg/conversation_list",
        RouteType.FRAGMENT,
        TabConversationListFragment::class.java
    )
    meta.pages.put("/msg/conversation_list", page3)
    val page4 = ComponentInfo(
        "/msg/cover_face_follow_list",
        RouteType.FRAGMENT,
        CoverFaceFollowListFragment::class.java
    )
    // CoverFaceFollowListFragment is the one page class taken from the subconversation subpackage,
    // and the route path does not reflect that subpackage.
    meta.pages.put("/msg/cover_face_follow_list", page4)
    val page5 = ComponentInfo(
        "/msg/friends_ship_list",
        RouteType.FRAGMENT,
        TabFriendsShipUI::class.java
    )
    meta.pages.put("/msg/friends_ship_list", page5)
    val page6 = ComponentInfo(
        "/msg/intimacy_conversation",
        RouteType.FRAGMENT,
        IntimacyConversationUI::class.java
    )
    meta.pages.put("/msg/intimacy_conversation", page6)
    val page7 = ComponentInfo(
        "/msg/report_center",
        RouteType.FRAGMENT,
        ReportCenterFragment::class.java
    )
    // /msg/report_center is the only page in this module with a matching injection entry below.
    meta.pages.put("/msg/report_center", page7)
    val injection1 = InjectionInfo(
        ReportCenterFragment::class.java,
        ReportCenterFragmentInjection::class.java
    )
    // This key is a typed-out class name, not derived from the class reference. It must change
    // with any move of ReportCenterFragment to another package.
    meta.injections.put("com.quabevex.conversation.ReportCenterFragment", injection1)
    return meta
  }
}
