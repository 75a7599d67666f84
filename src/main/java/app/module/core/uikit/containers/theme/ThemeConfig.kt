package app.module.core.uikit.containers.theme

/**
 * The window look of a page: system UI flags, bar colours and the immersive switches. A colour
 * of -1 (the default) is not applied on start, and a systemUiVisibility of 0 keeps the window's
 * flags.
 */
data class ThemeConfig(
    var systemUiVisibility: Int = 0,
    var navbarColor: Int = -1,
    var translucentNavbar: Boolean = false,
    var statusColor: Int = -1,
    var translucentStatus: Boolean = false,
    var immersive: Boolean = false,
    var layoutNoLimit: Boolean = false,
    var lightNavbar: Boolean = false,
    var lightStatus: Boolean = false
)
