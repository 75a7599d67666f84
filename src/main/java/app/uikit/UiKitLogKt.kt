package app.uikit

/**
 * Module-wide shorthand; reads UiKit.logger on every access.
 */
internal val logger get() = UiKit.logger
