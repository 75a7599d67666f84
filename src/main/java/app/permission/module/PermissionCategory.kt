/*
 * Closed set of permission categories, each pairing a grouping key with a Chinese display label;
 * several objects share the key "live", so the name alone does not identify a category.
 */
package app.permission.module

sealed class PermissionCategory(val name: String, val description: String) {
    object VideoMatch: PermissionCategory("live", "视频匹配")
    object VoiceChat: PermissionCategory("live", "语音聊天")
    object LiveChat: PermissionCategory("live", "直播语聊")
    object Conversation: PermissionCategory("conversation", "聊天")
    object Information: PermissionCategory("information", "个人信息")
    object VideoLive: PermissionCategory("live", "视频直播")
    object Location2: PermissionCategory("location", "动态展示位置")
    object Publish : PermissionCategory("publish", "发布动态")
    object Verified : PermissionCategory("verified", "实名认证")
}
