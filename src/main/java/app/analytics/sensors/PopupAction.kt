/*
 * Lists the four user actions a popup can report through listener callbacks.
 */
package app.analytics.sensors

/**
 * @Description: 浮层静态事件枚举
 *
 */
enum class PopupAction {
    OPEN_LINK,
    COPY,
    CLOSE,
    CUSTOMIZE
}
