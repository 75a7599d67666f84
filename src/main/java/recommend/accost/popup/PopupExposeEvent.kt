/*
 * Builds the common_popup_expose tracking event, putting title, position and type into its
 * properties at construction, like the click event but with no button content.
 */
package recommend.accost.popup

import app.log2.Log2
import app.analytics.config.Position
import app.analytics.event.TrackEvent

/** 通用弹窗_曝光埋点 */
class PopupExposeEvent(
    /** 弹窗标题 */
    private val title: String? = null,
    /** 弹窗类型 */
    private val type: String? = null,
    /** 弹窗位置 */
    private val position: String? = Position.CENTER.value
) : TrackEvent("common_popup_expose") {

    private val TAG = PopupExposeEvent::class.java.simpleName

    init {
        put("\$title", title)
        put("common_popup_position", position)
        put("common_popup_type", type)
        Log2.d(TAG, "init ::")
    }
}
