package com.quabevex.conversation

import androidx.annotation.Keep
import app.inject.injection.Injection
import app.inject.resolver.VariableResolver
import app.parameter.ParameterType
import app.router.type.RouteType
import f.k.c.y.a

@Keep
public class ReportCenterFragmentInjection : Injection<ReportCenterFragment>() {
    override val type: RouteType
        get() = RouteType.FRAGMENT

    /**
     * Copies the route parameters "memberId", "report_source" and "report_source_id" onto the
     * fragment. A missing or null value leaves the field unchanged, and a target of another type
     * is skipped.
     */
    override fun inject(target: Any, injector: VariableResolver) {
      val injectTarget = target as? ReportCenterFragment

      (injector.getVariable(this, injectTarget, "memberId", object : a<String>() {}.e(), String::class, ParameterType.AUTO) as String?)?.let {
          injectTarget?.mTargetId = it
      }

      (injector.getVariable(this, injectTarget, "report_source", object : a<String>() {}.e(), String::class, ParameterType.AUTO) as String?)?.let {
          injectTarget?.mReportSource = it
      }

      (injector.getVariable(this, injectTarget, "report_source_id", object : a<String>() {}.e(), String::class, ParameterType.AUTO) as String?)?.let {
          injectTarget?.mReportSourceID = it
      }
    }
}
