package com.quabevex.conversation

import androidx.annotation.Keep
import app.inject.injection.Injection
import app.inject.resolver.VariableResolver
import app.parameter.ParameterType
import app.router.type.RouteType
import com.google.gson.reflect.TypeToken

@Keep
public class ReportCenterFragmentInjection : Injection<ReportCenterFragment>() {
    override val type: RouteType
        get() = RouteType.FRAGMENT

    /**
     * Copies the route parameters "member_id", "report_source" and "report_source_id" onto the
     * fragment. A missing or null value leaves the field unchanged, and a target of another type
     * is skipped.
     */
    override fun inject(target: Any, injector: VariableResolver) {
      val injectTarget = target as? ReportCenterFragment

      (injector.getVariable<String, ReportCenterFragment>(this, injectTarget, "member_id", object : TypeToken<String>() {}.type, String::class, ParameterType.AUTO) as String?)?.let {
          injectTarget?.mTargetId = it
      }

      (injector.getVariable<String, ReportCenterFragment>(this, injectTarget, "report_source", object : TypeToken<String>() {}.type, String::class, ParameterType.AUTO) as String?)?.let {
          injectTarget?.mReportSource = it
      }

      (injector.getVariable<String, ReportCenterFragment>(this, injectTarget, "report_source_id", object : TypeToken<String>() {}.type, String::class, ParameterType.AUTO) as String?)?.let {
          injectTarget?.mReportSourceID = it
      }
    }
}
