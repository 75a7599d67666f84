/*
 * Registers the live-video routes: five fragment-type pages and an injection entry for each of
 * them, plus five consumer classes. getMeta fills a fresh MetaInfo in three passes and returns it
 * with priority -1: first the pages keyed by path, then the injections keyed by full class name,
 * then the consumers in a list. Every page here has a matching injection, unlike MsgApiModule,
 * where only one of seven does.
 */
package com.daltavia.core.router.apt.modules

import androidx.annotation.Keep
import app.core.base.router.meta.model.ComponentInfo
import app.core.base.router.meta.model.ConsumerMeta
import app.core.base.router.meta.model.InjectionInfo
import app.core.base.router.meta.model.MetaInfo
import app.core.base.router.meta.module.MetaModule
import app.router.type.RouteType
import com.obdavex.live.api.ui.invite.LiveInviteDialog
import com.obdavex.live.api.ui.invite.LiveInviteDialogInjection
import com.obdavex.live.api.ui.invite.MaleInviteDialog
import com.obdavex.live.api.ui.invite.MaleInviteDialogInjection
import com.obdavex.live.api.ui.invite.TextHintDialog
import com.obdavex.live.api.ui.invite.TextHintDialogInjection
import com.obdavex.live.api.ui.match.MatchLiveFragment
import com.obdavex.live.api.ui.match.MatchLiveFragmentInjection
import com.obdavex.live.api.ui.waitlive.WaitingForLiveFragment
import com.obdavex.live.api.ui.waitlive.WaitingForLiveFragmentInjection
import com.daltavia.core.router.apt.consumers.LiveFlowRouterStartConsumer
import com.daltavia.core.router.apt.consumers.MatchLiveRouterFirstMatchConsumer
import com.daltavia.core.router.apt.consumers.MatchLiveRouterPauseConsumer
import com.daltavia.core.router.apt.consumers.MatchLiveRouterStartConsumer
import com.daltavia.core.router.apt.consumers.MatchLiveRouterStopConsumer

// Registers this module's router metadata.
@Keep
public class LiveApiModule : MetaModule {
  public override fun getMeta(): MetaInfo {
    val meta = MetaInfo()
    meta.priority = -1
    // The three classes named ...Dialog are registered with RouteType.FRAGMENT, the same type used
    // for the fragment classes. No separate dialog type is used here.
    val page1 = ComponentInfo(
        "/1v1live/invite",
        RouteType.FRAGMENT,
        LiveInviteDialog::class.java
    )
    // The keys /1v1live/invite and /1v1live/male_invite differ only in the male_ segment, and each
    // maps to its own dialog class.
    meta.pages.put("/1v1live/invite", page1)
    val page2 = ComponentInfo(
        "/1v1live/male_invite",
        RouteType.FRAGMENT,
        MaleInviteDialog::class.java
    )
    meta.pages.put("/1v1live/male_invite", page2)
    val page3 = ComponentInfo(
        "/live/hintDialog",
        RouteType.FRAGMENT,
        TextHintDialog::class.java
    )
    meta.pages.put("/live/hintDialog", page3)
    val page4 = ComponentInfo(
        "/live/match",
        RouteType.FRAGMENT,
        MatchLiveFragment::class.java
    )
    meta.pages.put("/live/match", page4)
    val page5 = ComponentInfo(
        "/live/waiting",
        RouteType.FRAGMENT,
        WaitingForLiveFragment::class.java
    )
    meta.pages.put("/live/waiting", page5)
    val injection1 = InjectionInfo(
        LiveInviteDialog::class.java,
        LiveInviteDialogInjection::class.java
    )
    // Injection keys are typed-out full class names and must follow each class's package. All
    // three dialog keys use com.obdavex.live.api.ui.invite.
    meta.injections.put("com.obdavex.live.api.ui.invite.LiveInviteDialog", injection1)
    val injection2 = InjectionInfo(
        MaleInviteDialog::class.java,
        MaleInviteDialogInjection::class.java
    )
    meta.injections.put("com.obdavex.live.api.ui.invite.MaleInviteDialog", injection2)
    val injection3 = InjectionInfo(
        TextHintDialog::class.java,
        TextHintDialogInjection::class.java
    )
    meta.injections.put("com.obdavex.live.api.ui.invite.TextHintDialog", injection3)
    val injection4 = InjectionInfo(
        MatchLiveFragment::class.java,
        MatchLiveFragmentInjection::class.java
    )
    // The match and waiting fragments live in different packages (ui.match and ui.waitlive), so
    // their keys differ in package as well as in class name.
    meta.injections.put("com.obdavex.live.api.ui.match.MatchLiveFragment", injection4)
    val injection5 = InjectionInfo(
        WaitingForLiveFragment::class.java,
        WaitingForLiveFragmentInjection::class.java
    )
    meta.injections.put("com.obdavex.live.api.ui.waitlive.WaitingForLiveFragment", injection5)
    // Consumers are added with add and no key, so this code does not check for duplicates. The
    // five are added in alphabetical order of class name.
    meta.consumers.add(ConsumerMeta(LiveFlowRouterStartConsumer::class.java))
    meta.consumers.add(ConsumerMeta(MatchLiveRouterFirstMatchConsumer::class.java))
    meta.consumers.add(ConsumerMeta(MatchLiveRouterPauseConsumer::class.java))
    meta.consumers.add(ConsumerMeta(MatchLiveRouterStartConsumer::class.java))
    meta.consumers.add(ConsumerMeta(MatchLiveRouterStopConsumer::class.java))
    return meta
  }
}
