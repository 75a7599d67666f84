package app.common.core.uikit.theme.config

import androidx.annotation.ColorInt
import androidx.fragment.app.Fragment
import app.module.core.uikit.containers.theme.ThemeConfig

/**
 * What a page can change of its window's look, and how it is named and tracked.
 */
interface ThemeController {
    val name: String?
        get() = null

    fun autoTrackExpose(): Boolean = false

    fun autoTrackExposeDuration(): Boolean = false

    fun attach(fragment: Fragment, rootTheme: ThemeConfig)

    fun restoreState()

    fun setImmersive(enable: Boolean)

    fun setLayoutNoLimit(enable: Boolean)

    fun setLightNavbar(enable: Boolean)

    fun setLightStatus(enable: Boolean)

    fun setNavbarColor(@ColorInt color: Int)

    fun setStatusColor(@ColorInt color: Int)

    fun setTranslucentNavbar(enable: Boolean)

    fun setTranslucentStatus(enable: Boolean)
}
