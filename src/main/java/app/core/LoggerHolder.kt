/*
 * Captures Sdk's logger once, as a static field for internal callers.
 */
package app.core

internal object LoggerHolder {
    @JvmStatic
    val logger = Sdk.logger
}
