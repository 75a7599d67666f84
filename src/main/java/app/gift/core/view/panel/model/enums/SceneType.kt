package app.gift.core.view.panel.model.enums

/**
 * Where a gift panel is opened; value goes to the server as the scene_type of a send.
 */
enum class SceneType(val value: String) {
    CONVERSATION("conversation"),
    MEMBER_DETAIL("member_detail"),
    LIVEROOM_VIDEO("live_video"),
    LIVEROOM_AUDIO("live_audio"),
    Test("test"),
}
