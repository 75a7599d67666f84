package com.daltavia.core.router.apt.modules

import androidx.annotation.Keep
import lib.router.core.runtime.meta.model.ComponentInfo
import lib.router.core.runtime.meta.model.InjectionInfo
import lib.router.core.runtime.meta.model.MetaInfo
import lib.router.core.runtime.meta.module.RouterModule
import app.router.type.RouteType
import com.cydanix.feature.report.ReportCenterFragment
import com.cydanix.feature.report.ReportCenterFragmentInjection

@Keep
class ReportModule : RouterModule {
    override fun getMeta(): MetaInfo {
        val info = MetaInfo()
        info.setPriority(-1)
        
        // The path string appears as key and in ComponentInfo; keep both equal. The injection key
        // must match the fragment's fully qualified name.
        info.getComponents().put("/feedback/report_center", ComponentInfo("/feedback/report_center", RouteType.FRAGMENT, ReportCenterFragment::class.java))
        info.getInjections().put("com.cydanix.feature.report.ReportCenterFragment", InjectionInfo(ReportCenterFragment::class.java, ReportCenterFragmentInjection::class.java))
        
        return info
    }
}
