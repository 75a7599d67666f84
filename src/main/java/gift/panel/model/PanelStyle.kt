/*
 * Lists panel styles, each with a string value and a title; CLASSIC and LIVEROOM share one title,
 * and the title defaults to empty.
 */
package gift.panel.model

enum class PanelStyle(val value: String, val title: String = "") {
    /**
     * 经典面板
     */
    CLASSIC(value = "fy_conversation", title = "经典"),

    /**
     * 直播面板
     */
    LIVEROOM(value = "fy_live1v1", title = "经典"),

    /**
     * 花环面板
     */
    AVATAR(value = "masked_party_gift_avatar", title = "花环");

}
