/*
 * Builds the app's module list: initialize constructs one new instance of each of twenty-two
 * module classes and hands each to register, which is inherited from BaseModuleManager. The
 * manager keeps no state of its own, so whatever collection the modules end up in belongs to the
 * base class. Registration runs strictly in the written sequence, top to bottom.
 */
package com.daltavia.core.router.apt

import app.meta.module.BaseModuleManager
import com.daltavia.core.router.apt.modules.AuthApiModule
import com.daltavia.core.router.apt.modules.ObdavexModule
import com.daltavia.core.router.apt.modules.LiveApiModule
import com.daltavia.core.router.apt.modules.LiveMakeupModule
import com.daltavia.core.router.apt.modules.MemberApiModule
import com.daltavia.core.router.apt.modules.MemberDeleteModule
import com.daltavia.core.router.apt.modules.MemberDetailModule
import com.daltavia.core.router.apt.modules.MemberFeedbackModule
import com.daltavia.core.router.apt.modules.MemberFocusModule
import com.daltavia.core.router.apt.modules.MemberModule
import com.daltavia.core.router.apt.modules.MemberSettingModule
import com.daltavia.core.router.apt.modules.MemberVisitorModule
import com.daltavia.core.router.apt.modules.MsgApiModule
import com.daltavia.core.router.apt.modules.MsgModule
import com.daltavia.core.router.apt.modules.PayApiModule
import com.daltavia.core.router.apt.modules.PayVipModule
import com.daltavia.core.router.apt.modules.RecommendModule
import com.daltavia.core.router.apt.modules.ReportModule
import com.daltavia.core.router.apt.modules.UikitModule
import com.daltavia.core.router.apt.modules.UpdateModule
import com.daltavia.core.router.apt.modules.VideosModule
import com.daltavia.core.router.apt.modules.WebviewModule

/**
 * Subclass that contributes only the concrete list of modules; everything else comes from
 * BaseModuleManager.
 */
class ModuleManager : BaseModuleManager() {
    /**
     * Each invocation constructs fresh module objects rather than reusing earlier ones, so every
     * call yields a separate instance per module. To add a module, import it and add one register
     * line here.
     */
    override fun initialize() {
        register(AuthApiModule())
        register(ObdavexModule())
        register(LiveApiModule())
        register(LiveMakeupModule())
        register(MemberApiModule())
        register(MemberDeleteModule())
        register(MemberDetailModule())
        register(MemberFeedbackModule())
        register(MemberFocusModule())
        register(MemberModule())
        register(MemberSettingModule())
        register(MemberVisitorModule())
        register(MsgApiModule())
        register(MsgModule())
        register(PayApiModule())
        register(PayVipModule())
        register(RecommendModule())
        register(ReportModule())
        register(UikitModule())
        register(UpdateModule())
        register(VideosModule())
        register(WebviewModule())
    }

}
