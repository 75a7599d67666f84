/*
 * Builds Router routes for moment screens, and does nothing when the given id is null or empty.
 */
package app.webview.util

import android.text.TextUtils
import app.router.Router

object MomentRouter {

    private val TAG = MomentRouter::class.java.simpleName

    fun openMomentDetail(momentId: String?) {
        if (TextUtils.isEmpty(momentId)) return
        // Creates the detail route with the moment id and fixed source-page values, then calls
        // build on that route inside apply.
        Router.createRoute("/moment/detail").apply {
            addParameter("string_moment", momentId)
            addParameter("dot_page", "hot_topic")
            addParameter("delete_comment_from_page", "H5页")
            build()
        }
    }

    fun openMomentPublish(topicId: String?) {
        if (TextUtils.isEmpty(topicId)) return
        // Passes topicId under the select-data key, together with a fixed topic referrer, before
        // build.
        Router.createRoute("/moment/publish").apply {
            addParameter("string_select_data", topicId)
            addParameter("creat_moment_refer_page", "topic")
            build()
        }
    }
}
