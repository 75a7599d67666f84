/*
 * Registers the report center screen with the router. Each getMeta call builds a fresh MetaInfo
 * with priority -1. It maps one route path to its fragment class and links that fragment to its
 * injection class, keyed by the fragment's fully qualified name.
 */
package com.daltavia.core.router.apt.modules

import androidx.annotation.Keep
import app.core.base.router.meta.model.ComponentInfo
import app.core.base.router.meta.model.InjectionInfo
import app.core.base.router.meta.model.MetaInfo
import app.core.base.router.meta.module.MetaModule
import app.router.type.RouteType
import com.cydanix.feature.report.ReportCenterFragment
import com.cydanix.feature.report.ReportCenterFragmentInjection

@Keep
class ReportModule : MetaModule {
    override fun getMeta(): MetaInfo {
        val info = MetaInfo()
        info.priority = -1
        
        // The path appears twice, once as the map key and once inside ComponentInfo, so a change
        // to one must be made in the other.
        info.pages.put("/feedback/report_center", ComponentInfo("/feedback/report_center", RouteType.FRAGMENT, ReportCenterFragment::class.java))
        // The key is the class name written out as a string, so moving or renaming the fragment
        // leaves this key stale unless it is edited by hand.
        info.injections.put("com.cydanix.feature.report.ReportCenterFragment", InjectionInfo(ReportCenterFragment::class.java, ReportCenterFragmentInjection::class.java))
        
        return info
    }
}
