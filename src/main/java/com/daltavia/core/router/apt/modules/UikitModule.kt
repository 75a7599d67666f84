/*
 * Registers the media crop and media preview fragments with the router. Each getMeta call builds a
 * fresh MetaInfo with priority -1. Each page is listed under its route path, and each fragment is
 * listed again with its injection class under its fully qualified name. The module also
 * contributes one consumer, which is given no path.
 */
package com.daltavia.core.router.apt.modules

import androidx.annotation.Keep
import app.core.base.router.meta.model.ComponentInfo
import app.core.base.router.meta.model.ConsumerMeta
import app.core.base.router.meta.model.InjectionInfo
import app.core.base.router.meta.model.MetaInfo
import app.core.base.router.meta.module.MetaModule
import app.router.type.RouteType
import com.daltavia.core.router.apt.consumers.FragmentLauncherStartFragmentConsumer
import com.daltavia.core.uikit.component.UiKitMediaCropFragment
import com.daltavia.core.uikit.component.UiKitMediaCropFragmentInjection
import com.daltavia.core.uikit.component.UiKitMediaPreviewFragment
import com.daltavia.core.uikit.component.UiKitMediaPreviewFragmentInjection

@Keep
class UikitModule : MetaModule {
    override fun getMeta(): MetaInfo {
        val info = MetaInfo()
        info.priority = -1
        
        // Each path string is both the map key and the path inside ComponentInfo, so the two
        // copies must stay identical.
        info.pages.put("/media/crop", ComponentInfo("/media/crop", RouteType.FRAGMENT, UiKitMediaCropFragment::class.java))
        info.pages.put("/media/preview", ComponentInfo("/media/preview", RouteType.FRAGMENT, UiKitMediaPreviewFragment::class.java))
        // Injection keys are fragment class names spelled as strings; they must match the classes
        // passed to InjectionInfo on the same line.
        info.injections.put("com.daltavia.core.uikit.component.UiKitMediaCropFragment", InjectionInfo(UiKitMediaCropFragment::class.java, UiKitMediaCropFragmentInjection::class.java))
        info.injections.put("com.daltavia.core.uikit.component.UiKitMediaPreviewFragment", InjectionInfo(UiKitMediaPreviewFragment::class.java, UiKitMediaPreviewFragmentInjection::class.java))
        // The consumer is given only its class, with no path or key, unlike the pages and
        // injections above.
        info.consumers.add(ConsumerMeta(FragmentLauncherStartFragmentConsumer::class.java))
        
        return info
    }
}
