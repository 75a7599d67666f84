/*
 * Lists where the gift panel was opened from, each with a page name string; MaskedParty keeps
 * mixed case.
 */
package gift.panel.model

enum class PageSource(val pageName: String) {
    /**
     * 假面
     */
    MaskedParty(pageName = "MaskedParty"),

    /**
     * 从会话列表进入
     */
    CONVERSATION(pageName = "conversation"),

    /**
     * 从直播间进入
     */
    LIVEROOM(pageName = "live_room"),

    /**
     * 会员详情
     */
    MEMBER_DETAIL(pageName = "member_detail")
}
