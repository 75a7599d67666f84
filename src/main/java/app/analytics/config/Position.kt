/*
 * Three vertical positions, each paired with a lowercase string in value.
 */
package app.analytics.config

enum class Position(val value: String) {
    TOP("top"),
    CENTER("center"),
    BOTTOM("bottom")
}
