package app.module.core.uikit.containers.theme

import app.common.core.uikit.theme.config.ThemeController

/**
 * A theme controller that keeps the state it last applied.
 */
interface ThemeHandler : ThemeController {
    var state: ThemeConfig
}
