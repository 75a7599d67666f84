/*
 * Enumerates vendor push services, each carrying a short string identifier.
 */
package app.push.channel

/**
 * 厂商推送服务类型
 */
enum class PushServiceType constructor(val value: String) {
    GETUI("getui"),
    VIVO("vivo"),
    HUAWEI("hw")
}
