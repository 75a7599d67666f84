package com.obdavex.member.detail

import androidx.annotation.Keep
import app.inject.injection.Injection
import app.inject.resolver.VariableResolver
import app.parameter.ParameterType
import app.router.type.RouteType
import com.google.gson.reflect.TypeToken

@Keep
class MemberDetailFragmentInjection : Injection<MemberDetailFragment>() {

    override val type: RouteType
        get() = RouteType.FRAGMENT

    override fun inject(target: Any, injector: VariableResolver) {
        // A target of another type becomes null; then, as with a missing member_id, nothing is
        // assigned and memberId keeps its value.
        val tt = target as? MemberDetailFragment

        val type_member_id = object : TypeToken<String>() {}.type
        val finalObject =
            injector.getVariable<Any, MemberDetailFragment>(
                this,
                tt,
                "member_id",
                type_member_id,
                String::class,
                ParameterType.AUTO
            ) as String?
        if (finalObject != null && tt != null) {
            tt.memberId = finalObject
        }
    }
}
