/*
 * Receives popup callbacks for loads that succeed or fail with an error code and message, for user
 * actions typed by PopupAction with an optional URL and info, and for closing. Only the
 * load-success callback requires a non-null popup id.
 */
package app.analytics.sensors

/**
 * @Description: 浮层事件监听器，整合加载状态和用户交互，并使用枚举
 *
 */
interface PopupListener2 {
    fun onPopupLoadSuccess(popupId: String)
    fun onPopupLoadFailed(popupId: String?, errorCode: Int, errorMessage: String?)
    fun onPopupAction(popupId: String?, action: PopupAction, url: String?, info: String?)
    fun onPopupClose(popupId: String?)
}
