package app.uikit

/**
 * Module-wide shorthand; reads UiKit.logger on every access.
 */
internal val logger get() = UiKit.logger

/**
 * The same logger for callers that ask for it by name.
 */
object UiKitLog {
    fun getLogger() = UiKit.logger
}
