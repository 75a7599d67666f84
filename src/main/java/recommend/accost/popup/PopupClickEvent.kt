/*
 * Builds the common_popup_click tracking event by writing the constructor arguments into its
 * properties under fixed keys when it is created.
 */
package recommend.accost.popup

import app.log2.Log2
import app.analytics.config.Position
import app.analytics.event.TrackEvent

/** 通用弹窗_按钮点击埋点 */
class PopupClickEvent(
    /** 弹窗标题 */
    private val title: String? = null,
    /** 弹窗类型 */
    private val type: String? = null,
    /** 按钮内容 */
    private val buttonContent: String? = null,
    /** 弹窗位置 */
    private val position: String? = Position.CENTER.value
) : TrackEvent("common_popup_click") {

    /**
     * Position defaults to Position.CENTER's value when no position is passed.
     */
    private val TAG = PopupClickEvent::class.java.simpleName

    init {
        // The escaped dollar makes the key the literal text $title, not a string template.
        put("\$title", title)
        put("common_popup_position", position)
        put("common_popup_type", type)
        put("common_popup_button_content", buttonContent)
        Log2.d(TAG, "init ::")
    }
}
