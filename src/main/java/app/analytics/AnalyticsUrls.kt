package app.analytics

import app.log2.Logger

/**
 * Same instance as Analytics.logger; reading it triggers Analytics initialization.
 */
val logger: Logger = Analytics.logger

// serverUrl when enabled, otherwise accountId
val Analytics.Config.currentSensorsUrl
    get() = if (enabled) serverUrl else accountId
