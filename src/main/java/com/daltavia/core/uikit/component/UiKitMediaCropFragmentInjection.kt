package com.daltavia.core.uikit.component

import androidx.annotation.Keep
import app.inject.injection.Injection
import app.inject.resolver.VariableResolver
import app.router.type.RouteType

/**
 * The crop page takes no routed parameters, so nothing is resolved.
 */
@Keep
class UiKitMediaCropFragmentInjection : Injection<UiKitMediaCropFragment>() {

    override val type: RouteType = RouteType.FRAGMENT

    override fun inject(target: Any, injector: VariableResolver) {}
}
