/*
 * Room state callbacks whose defaults report unmuted, not hidden, with no label and no hint.
 */
package app.common.model.callback

interface RoomStateProvider {
    fun isMuted(): Boolean = false

    fun isHidden(): Boolean = false

    fun getLabel(): String? = null

    fun getHint(): String? = null
}
