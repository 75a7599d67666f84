/*
 * Two SDK modes with no fields; Config defaults to COMPAT.
 */
package app.analytics.config

enum class SdkMode {
    FULL,
    COMPAT
}
