/*
 * Fills a WaitingForLiveFragment's fields from values the VariableResolver supplies, for a route
 * of type FRAGMENT. Five named values are read in turn: member, comefrom, source, userType and
 * timestamp. Each is requested by name, TypeToken type and class with ParameterType.AUTO, then
 * cast. It is written to the fragment only when it is non-null, so a missing value leaves that
 * field as it was.
 */
package com.obdavex.live.api.ui.waitlive

import androidx.annotation.Keep

import com.garsavo.bean.InviteMember

import app.router.type.RouteType
import app.inject.injection.Injection
import app.inject.resolver.VariableResolver
import app.parameter.ParameterType

import com.google.gson.reflect.TypeToken

/**
 * Keeps this class under code shrinking.
 */
@Keep
class WaitingForLiveFragmentInjection internal constructor() : Injection<WaitingForLiveFragment>() {
    override val type: RouteType
        get() = RouteType.FRAGMENT

    override fun inject(
        target: Any,
        injector: VariableResolver
    ) {
        // The as? cast gives null for any other target type; the resolver is still queried, but
        // every assignment below is then skipped.
        val fragment = target as? WaitingForLiveFragment
        // The TypeToken carries the full declared type; the as cast throws ClassCastException if
        // the resolver returns a non-null value of another type.
        var variableMember: InviteMember? = injector.getVariable<Any, WaitingForLiveFragment>(
            this,
            fragment,
            "member",
            object : TypeToken<InviteMember>() {}.type,
            InviteMember::class,
            ParameterType.AUTO
        ) as InviteMember?
        if (variableMember != null) {
            fragment?.member = variableMember
        }
        // The resolved Int comes back boxed, so null here means no value was found for comefrom.
        var variableComefrom: Int? = injector.getVariable<Any, WaitingForLiveFragment>(
            this,
            fragment,
            "comefrom",
            object : TypeToken<Int>() {}.type,
            Int::class,
            ParameterType.AUTO
        ) as Int?
        if (variableComefrom != null) {
            fragment?.comefrom = variableComefrom
        }
        var variableSource: Int? = injector.getVariable<Any, WaitingForLiveFragment>(
            this,
            fragment,
            "source",
            object : TypeToken<Int>() {}.type,
            Int::class,
            ParameterType.AUTO
        ) as Int?
        if (variableSource != null) {
            fragment?.source = variableSource
        }
        var variableUserType: Int? = injector.getVariable<Any, WaitingForLiveFragment>(
            this,
            fragment,
            "userType",
            object : TypeToken<Int>() {}.type,
            Int::class,
            ParameterType.AUTO
        ) as Int?
        if (variableUserType != null) {
            fragment?.userType = variableUserType
        }
        var variableTimestamp: String? = injector.getVariable<Any, WaitingForLiveFragment>(
            this,
            fragment,
            "timestamp",
            object : TypeToken<String>() {}.type,
            String::class,
            ParameterType.AUTO
        ) as String?
        if (variableTimestamp != null) {
            fragment?.timestamp = variableTimestamp
        }
    }
}
