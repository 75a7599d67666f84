/*
 * Supplies VipPrivilegeInfoUI.mData from the resolver's "data" variable, read as
 * VipDetailBean.DataBean. This is what Router.inject in VipPrivilegeInfoUI relies on.
 */
package com.quararo.pay.vip.ui

import androidx.annotation.Keep

import com.quararo.pay.vip.bean.VipDetailBean
import com.google.gson.reflect.TypeToken

import app.inject.injection.Injection
import app.inject.resolver.VariableResolver
import app.parameter.ParameterType
import app.router.type.RouteType

@Keep
class VipPrivilegeInfoUIInjection : Injection<VipPrivilegeInfoUI>() {
    override val type: RouteType = RouteType.FRAGMENT
    override fun inject(target: Any, injector: VariableResolver) {
        // Another target type gives null here, and nothing is assigned.
        val obj = target as? VipPrivilegeInfoUI
        (injector.getVariable<Any, VipPrivilegeInfoUI>(this, obj, "data", object :
            TypeToken<VipDetailBean.DataBean>() {}.type, VipDetailBean.DataBean::class, ParameterType.AUTO) as VipDetailBean.DataBean?)?.let {
            obj?.mData = it
        }
    }
}
