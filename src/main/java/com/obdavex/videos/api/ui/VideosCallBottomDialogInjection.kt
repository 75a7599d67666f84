/*
 * Resolves a variable named "member" of type VideoCardItemBean through the resolver and assigns it
 * to the dialog's member field. The field is left unchanged when the target is not a
 * VideosCallBottomDialog or nothing resolves.
 */
package com.obdavex.videos.api.ui

import androidx.annotation.Keep
import app.inject.injection.Injection
import app.inject.resolver.VariableResolver
import app.parameter.ParameterType
import app.router.type.RouteType
import com.obdavex.videos.common.bean.VideoCardItemBean
import com.google.gson.reflect.TypeToken

@Keep
class VideosCallBottomDialogInjection : Injection<VideosCallBottomDialog>() {
    override val type: RouteType
        get() = RouteType.FRAGMENT

    override fun inject(target: Any, injector: VariableResolver) {
        val targetObj = (target as? VideosCallBottomDialog)

        val member = injector.getVariable<Any, VideosCallBottomDialog>(
            from = this,
            instance = targetObj,
            name = "member",
            type = MemberTypeToken().type,
            cls = VideoCardItemBean::class,
            parameterType = ParameterType.AUTO
        ) as VideoCardItemBean?

        if (member != null && targetObj != null) {
            targetObj.member = member
        }
    }

    /**
     * Carries the full generic type of VideoCardItemBean to the resolver.
     */
    class MemberTypeToken : TypeToken<VideoCardItemBean>()
}
