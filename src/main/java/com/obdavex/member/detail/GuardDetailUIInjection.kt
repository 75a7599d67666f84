/*
 * Resolves the data, member_avatar and member_id variables through the VariableResolver and copies
 * each non-null result into the matching GuardDetailUI field. Each lookup passes a TypeToken type
 * and a Kotlin class to describe the expected value. A null result, or an object that is not a
 * GuardDetailUI, leaves that field unchanged, so earlier values are kept.
 */
package com.obdavex.member.detail

import androidx.annotation.Keep
import app.inject.injection.Injection
import app.inject.resolver.VariableResolver
import app.parameter.ParameterType
import app.router.type.RouteType
import com.daltavia.core.common.bean.member.MemberGuard

@Keep
class GuardDetailUIInjection : Injection<GuardDetailUI>() {
    override val type: RouteType get() {
        return RouteType.FRAGMENT
    }

    override fun inject(obj: Any, injector: VariableResolver) {
        // A non-matching object gives a null target; the lookups still run, but no field is
        // assigned.
        val target = obj as? GuardDetailUI
        val data = injector.getVariable<Any, GuardDetailUI>(
            this,
            target,
            "data",
            GuardTypeToken().type,
            MemberGuard::class,
            ParameterType.AUTO
        ) as MemberGuard?


        if (data != null && target != null) {
            target.mData = data
        }


        val avatar = injector.getVariable<Any, GuardDetailUI>(
            this,
            target,
            "member_avatar",
            AvatarTypeToken().type,
            String::class,
            ParameterType.AUTO
        ) as String?


        if (avatar != null && target != null) {
            target.mMyAvatar = avatar
        }


        val memberId = injector.getVariable<Any, GuardDetailUI>(
            this,
            target,
            "member_id",
            MemberIdTypeToken().type,
            String::class,
            ParameterType.AUTO
        ) as String?


        if (memberId != null && target != null) {
            target.mMeId = memberId
        }

    }

}
