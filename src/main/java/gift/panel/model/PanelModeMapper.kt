/*
 * Maps panel state to a RoomType; both branches return OTHER, so every input gives OTHER.
 */
package gift.panel.model

import app.common.model.verify.RoomType

object PanelModeMapper {
    fun resolve(notInRoom: Boolean, panelType: String, roomMode: Int = 0, presenterId: String? = null): RoomType {
        return if (notInRoom) {
            RoomType.OTHER
        } else {
            RoomType.OTHER
        }
    }
}
