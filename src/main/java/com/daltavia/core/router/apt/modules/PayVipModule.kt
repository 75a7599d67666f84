/*
 * Registers four VIP-related fragment pages under /pay, injection entries for the normal buy
 * dialog and the privilege info page, and one consumer. getMeta builds a new MetaInfo with
 * priority -1 and returns it after these three steps. Its classes come from
 * com.quararo.pay.vip.ui, a different package root from PayApiModule's, though both modules use
 * the /pay prefix.
 */
package com.daltavia.core.router.apt.modules

import androidx.annotation.Keep
import app.core.base.router.meta.model.ComponentInfo
import app.core.base.router.meta.model.ConsumerMeta
import app.core.base.router.meta.model.InjectionInfo
import app.core.base.router.meta.model.MetaInfo
import app.core.base.router.meta.module.MetaModule
import app.router.type.RouteType
import com.quararo.pay.vip.ui.PayGuideBuyVipDialog
import com.quararo.pay.vip.ui.PayNormalVipBuyDialog
import com.quararo.pay.vip.ui.PayNormalVipBuyDialogInjection
import com.quararo.pay.vip.ui.VipCenterUI
import com.quararo.pay.vip.ui.VipPrivilegeInfoUI
import com.quararo.pay.vip.ui.VipPrivilegeInfoUIInjection
import com.daltavia.core.router.apt.consumers.PayApiModuleShowBuyVipDialogConsumer

// Registers this module's router metadata.
@Keep
public class PayVipModule : MetaModule {
  public override fun getMeta(): MetaInfo {
    val meta = MetaInfo()
    meta.priority = -1
    // /pay/buy_vip maps to PayNormalVipBuyDialog and /pay/guideBuyDialog maps to
    // PayGuideBuyVipDialog; only the first of these has an injection entry.
    val page1 = ComponentInfo(
        "/pay/buy_vip",
        RouteType.FRAGMENT,
        PayNormalVipBuyDialog::class.java
    )
    meta.pages.put("/pay/buy_vip", page1)
    val page2 = ComponentInfo(
        "/pay/guideBuyDialog",
        RouteType.FRAGMENT,
        PayGuideBuyVipDialog::class.java
    )
    meta.pages.put("/pay/guideBuyDialog", page2)
    val page3 = ComponentInfo(
        "/pay/vip_center",
        RouteType.FRAGMENT,
        VipCenterUI::class.java
    )
    meta.pages.put("/pay/vip_center", page3)
    val page4 = ComponentInfo(
        "/pay/vip_preview",
        RouteType.FRAGMENT,
        VipPrivilegeInfoUI::class.java
    )
    meta.pages.put("/pay/vip_preview", page4)
    val injection1 = InjectionInfo(
        PayNormalVipBuyDialog::class.java,
        PayNormalVipBuyDialogInjection::class.java
    )
    meta.injections.put("com.quararo.pay.vip.ui.PayNormalVipBuyDialog", injection1)
    val injection2 = InjectionInfo(
        VipPrivilegeInfoUI::class.java,
        VipPrivilegeInfoUIInjection::class.java
    )
    meta.injections.put("com.quararo.pay.vip.ui.VipPrivilegeInfoUI", injection2)
    // The consumer's name starts with PayApiModule, but it is registered by this module;
    // registration depends only on the class reference.
    meta.consumers.add(ConsumerMeta(PayApiModuleShowBuyVipDialogConsumer::class.java))
    return meta
  }
}
