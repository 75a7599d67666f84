/*
 * Registers the coin purchase and conversion pages under /pay, injection entries for two of them,
 * and three consumer classes whose names start with PaySensors. getMeta fills a new MetaInfo with
 * priority -1 in a fixed order (pages, then injections, then consumers) and returns it.
 * NoCoinDialog is registered with RouteType.FRAGMENT like the other pages. The /pay prefix is
 * shared with PayVipModule, whose four keys differ from the four here.
 */
package com.daltavia.core.router.apt.modules

import androidx.annotation.Keep
import app.core.base.router.meta.model.ComponentInfo
import app.core.base.router.meta.model.ConsumerMeta
import app.core.base.router.meta.model.InjectionInfo
import app.core.base.router.meta.model.MetaInfo
import app.core.base.router.meta.module.MetaModule
import app.router.type.RouteType
import com.obdavex.business.pay.api.ui.coin.BuyCoinFragment
import com.obdavex.business.pay.api.ui.convert.ConvertFragment
import com.obdavex.business.pay.api.ui.convert.ConvertFragmentInjection
import com.obdavex.business.pay.api.ui.dialog.NoCoinDialog
import com.obdavex.business.pay.api.ui.halfconsole.HalfPanelCoinFragment
import com.obdavex.business.pay.api.ui.halfconsole.HalfPanelCoinFragmentInjection
import com.daltavia.core.router.apt.consumers.PaySensorsSceneMyPageConsumer
import com.daltavia.core.router.apt.consumers.PaySensorsSceneRecommendSayHiConsumer
import com.daltavia.core.router.apt.consumers.PaySensorsUpdateSceneConsumer

// Registers this module's router metadata.
@Keep
public class PayApiModule : MetaModule {
  public override fun getMeta(): MetaInfo {
    val meta = MetaInfo()
    meta.priority = -1
    val page1 = ComponentInfo(
        "/pay/buy_coin",
        RouteType.FRAGMENT,
        BuyCoinFragment::class.java
    )
    meta.pages.put("/pay/buy_coin", page1)
    val page2 = ComponentInfo(
        "/pay/convert",
        RouteType.FRAGMENT,
        ConvertFragment::class.java
    )
    meta.pages.put("/pay/convert", page2)
    val page3 = ComponentInfo(
        "/pay/halfconsole",
        RouteType.FRAGMENT,
        HalfPanelCoinFragment::class.java
    )
    meta.pages.put("/pay/halfconsole", page3)
    // /pay/no_coin_dialog and /pay/buy_coin have no injection entries; only convert and
    // halfconsole do.
    val page4 = ComponentInfo(
        "/pay/no_coin_dialog",
        RouteType.FRAGMENT,
        NoCoinDialog::class.java
    )
    meta.pages.put("/pay/no_coin_dialog", page4)
    val injection1 = InjectionInfo(
        ConvertFragment::class.java,
        ConvertFragmentInjection::class.java
    )
    meta.injections.put("com.obdavex.business.pay.api.ui.convert.ConvertFragment", injection1)
    val injection2 = InjectionInfo(
        HalfPanelCoinFragment::class.java,
        HalfPanelCoinFragmentInjection::class.java
    )
    // HalfPanelCoinFragment's page key, /pay/halfconsole, matches its package segment rather than
    // its class name, while its injection key is the full class name.
    meta.injections.put("com.obdavex.business.pay.api.ui.halfconsole.HalfPanelCoinFragment", injection2)
    // The three consumers are added in name order, and none is tied to a page or injection entry
    // in this module.
    meta.consumers.add(ConsumerMeta(PaySensorsSceneMyPageConsumer::class.java))
    meta.consumers.add(ConsumerMeta(PaySensorsSceneRecommendSayHiConsumer::class.java))
    meta.consumers.add(ConsumerMeta(PaySensorsUpdateSceneConsumer::class.java))
    return meta
  }
}
