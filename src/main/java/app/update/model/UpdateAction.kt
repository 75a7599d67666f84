/*
 * Lists the update dialog's two user actions and their analytics strings.
 */
package app.update.model

enum class UpdateAction(val action: String) {
    DOWNLOAD("download"),
    CLOSE("close")
}
