/*
 * Lists the purchase entry scenes, each pairing the value sent as a scene or event in pay reports
 * with a Chinese label.
 */
package pay.api.event

/**
 * sceneMyPage and sceneRecommendSayHi take their event value from this enum.
 */
enum class PaySceneType(val value: String, val des: String) {
    /**
     * 我的页面
     */
    MY_PAGE("my_page", "我的"),

    /**
     * 首页搭讪
     */
    MOMENT_SAY_HI("moment_say_hi", "首页搭讪"),

    /**
     * 个人页搭讪
     */
    INDIVIDUAL_SAY_HI("individual_say_hi", "个人页搭讪"),

    /**
     * 消息消费
     */
    MSG_CONSUME("msg_consume", "消息消费"),

    /**
     * 送礼消费
     */
    GIFT_CONSUME("gift_consume", "送礼消费"),

    /**
     * 礼物面板
     */
    GIFT_PANEL("gift_pannel", "礼物面板"),

    /**
     * 推荐搭讪
     */
    RECOMMEND_SAY_HI("recommend_say_hi", "推荐搭讪"),

    /**
     * 视频消费
     */
    VIDEO("video", "视频消费"),

    /**
     * 音频消费
     */
    AUDIO("audio", "音频消费"),

}
