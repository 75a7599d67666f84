/*
 * Launch modes, each carrying a string value; appToMini is the only one.
 */
package app.share.model.type

enum class LaunchMode(val value: String) {
    APP_TO_MINI("appToMini");
}
