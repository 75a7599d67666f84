/*
 * Passes three route values into a ReportCenterFragment: member_id goes to mTargetId,
 * report_source goes to report_source and report_source_id goes to report_source_id. Each value is
 * read through the VariableResolver as a String with ParameterType.AUTO, and a field is written
 * only when a value comes back.
 */
package com.cydanix.feature.report

import androidx.annotation.Keep
import app.inject.injection.Injection
import app.inject.resolver.VariableResolver
import app.parameter.ParameterType
import app.router.type.RouteType
import com.google.gson.reflect.TypeToken

@Keep
class ReportCenterFragmentInjection : Injection<ReportCenterFragment>() {
    
    /**
     * Each subclass of TypeToken gives the generic String type through .type, which is handed to
     * the resolver next to String::class.
     */
    class MemberIdType: TypeToken<String>()

    class ReportSourceType: TypeToken<String>()

    class ReportSourceIdType: TypeToken<String>()

    override val type: RouteType get() = RouteType.FRAGMENT

    override fun inject(target: Any, injector: VariableResolver) {
        // When target is not a ReportCenterFragment, substitute is null, so no field is written
        // even if the resolver returns a value.
        var substitute = target as? ReportCenterFragment

        // The route key member_id is stored in mTargetId; a null result leaves the field's current
        // value untouched.
        injector.getVariable<String, ReportCenterFragment>(this, substitute, "member_id", MemberIdType().type, String::class, ParameterType.AUTO)?.let {
            substitute?.mTargetId = it
        }

        injector.getVariable<String, ReportCenterFragment>(this, substitute, "report_source", ReportSourceType().type, String::class, ParameterType.AUTO)?.let {
            substitute?.report_source = it
        }

        injector.getVariable<String, ReportCenterFragment>(this, substitute, "report_source_id", ReportSourceIdType().type, String::class, ParameterType.AUTO)?.let {
            substitute?.report_source_id = it
        }
    }

}
