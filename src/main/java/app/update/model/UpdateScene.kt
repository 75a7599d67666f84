/*
 * Tells automatic from manual update prompts; parse maps null or unknown scenes to MANUAL.
 */
package app.update.model

enum class UpdateScene(val scene: String) {
    AUTO("auto"),
    MANUAL("manual");

    companion object {
        fun parse(scene: String?) =
            when (scene) {
                AUTO.scene -> AUTO
                MANUAL.scene -> MANUAL
                else -> MANUAL
            }
    }
}
