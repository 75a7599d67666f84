/*
 * Route injection for PayNormalVipBuyDialog, registered as a fragment route. When the router
 * builds the dialog, inject reads the route variable by name, using a Gson type token for the list
 * of privilege items, and hands it to the dialog.
 */
package com.quararo.pay.vip.ui

import androidx.annotation.Keep
import app.inject.injection.Injection
import app.inject.resolver.VariableResolver
import app.parameter.ParameterType
import app.router.type.RouteType
import com.quararo.pay.vip.bean.VipDetailBean
import com.google.gson.reflect.TypeToken

@Keep
class PayNormalVipBuyDialogInjection : Injection<PayNormalVipBuyDialog>() {

    override val type: RouteType = RouteType.FRAGMENT

    // Passes the "bannerData" route parameter on to the dialog
    override fun inject(target: Any, injector: VariableResolver) {
        // A target that is not a PayNormalVipBuyDialog gives null here, and the guard below then
        // skips the call.
        val dialog =   target as? PayNormalVipBuyDialog
        val bannerData: MutableList<VipDetailBean.DataBean>? = injector.getVariable<MutableList<VipDetailBean.DataBean>, PayNormalVipBuyDialog>(
            this,
            dialog,
            "bannerData",
            object : TypeToken<List<VipDetailBean.DataBean>>() {}.type,
            List::class,
            ParameterType.AUTO
        )
        // A missing or unresolved parameter leaves the dialog's privileges untouched rather than
        // clearing them.
        if (bannerData != null && dialog != null) {
            dialog.setPrivileges(bannerData)
        }

    }
}
