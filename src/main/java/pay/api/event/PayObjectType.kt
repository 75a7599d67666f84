/*
 * Lists the paid object kinds, each with the value sent in pay events and a Chinese label.
 */
package pay.api.event

enum class PayObjectType(val value: String, val des: String) {
    /**
     * 我的页面
     */
    MY_PAGE("my_page", "我的"),

    /**
     * 会话消息
     */
    CHAT("chat", "会话消息"),

    /**
     * 视频消费
     */
    VIDEO("video", "视频消费"),

    /**
     * 音频消费
     */
    AUDIO("audio", "音频消费"),

}
