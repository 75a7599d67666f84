package feature.theme

import app.uikit.logger
import app.module.core.uikit.containers.theme.ThemeConfig

/**
 *  A manager class to handle [ThemeConfig].
 *
 */
object ThemeManager {
    // TAG
    private const val TAG: String = "b"

    /*
     * 当前使用的主题
     */
    val currentTheme: ThemeConfig = ThemeConfig()

    /**
     * Returns a copy of [currentTheme].
     */
    fun copyTheme(): ThemeConfig {
        return currentTheme.copy()
    }

    /**
     * Each page starts from its own copy, so a page's changes stay with that page.
     */
    fun getRootTheme(): ThemeConfig = copyTheme()

    /**
     * The block runs on the shared currentTheme itself, not on a copy, so every holder of it sees
     * the changes.
     */
    fun saveTheme(theme: (ThemeConfig.() -> Unit)) {
        currentTheme.theme()
        logger.info(TAG, "saveTheme :: theme = $theme")
    }
}
