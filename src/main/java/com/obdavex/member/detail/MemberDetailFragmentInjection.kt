/*
 * Resolves the route's member_id variable and writes it into a MemberDetailFragment target, as a
 * fragment-type injection kept by the Keep annotation.
 */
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
        // This is a safe cast, so any other target becomes null and the assignment below is
        // skipped rather than throwing.
        val fragment = target as? MemberDetailFragment

        val memberIdType = object : TypeToken<String>() {}.type
        val memberId =
            injector.getVariable<Any, MemberDetailFragment>(
                this,
                fragment,
                "member_id",
                memberIdType,
                String::class,
                ParameterType.AUTO
            ) as String?
        if (memberId != null && fragment != null) {
            // Only a resolved id is written, so when none is found the fragment keeps the memberId
            // it already had.
            fragment.memberId = memberId
        }
    }
}
