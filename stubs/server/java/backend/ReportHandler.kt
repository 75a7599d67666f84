// Part of the backend stand-in (see BackendServer.kt): the report center of
// app.module.report.data.api.ApiService; reports are kept with the others in MsgState.
package backend

import org.json.JSONArray
import org.json.JSONObject

class ReportHandler(private val state: BackendState) : ApiHandler {

    override fun routes() = listOf(
        Route("GET", "/feedback/v1/report/categories") { call ->
            member(call) {
                val list = JSONArray()
                CATEGORIES.forEachIndexed { i, (title, subs) ->
                    val children = JSONArray()
                    subs.forEachIndexed { j, sub -> children.put(JSONObject().put("cid", "${i + 1}${j + 1}").put("title", sub)) }
                    list.put(JSONObject().put("cid", (i + 1).toString()).put("title", title).put("subs", children))
                }
                Reply.ok(list)
            }
        },
        // A member reports another once per category: a repeat answers 501005.
        Route("POST", "/feedback/v1/report/submit") { call ->
            member(call) { me ->
                val target = call.param("target_id")
                val cid = call.param("cid")
                if (target.isNullOrEmpty() || cid.isNullOrEmpty()) Reply.fail(400, 40030, "choose whom and why to report")
                else synchronized(state.msgs.reports) {
                    if (state.msgs.reports.any { it.optString("member_id") == me && it.optString("reported_member_id") == target && it.optString("category_id") == cid }) {
                        Reply.fail(200, 501005, "already reported")
                    } else {
                        state.msgs.reports.add(JSONObject().put("member_id", me).put("reported_member_id", target).put("category_id", cid)
                            .put("sub_category_id", call.param("sub_cid")).put("desc", call.param("content")).put("money", call.param("money"))
                            .put("source", call.param("report_source")).put("images", Multipart.parse(call).count { it.fileName != null }))
                        Reply.ok(null)
                    }
                }
            }
        },
    )

    private fun member(call: ApiCall, answer: (String) -> Reply): Reply =
        state.memberOfToken(call.header("Authorization"))?.let(answer) ?: Reply.fail(401, 401, "unauthorized")

    companion object {
        private val CATEGORIES = listOf(
            "Harassment" to listOf("Abusive messages", "Unwanted contact"),
            "Fraud" to emptyList(),
            "Pornography" to emptyList(),
            "Fake profile" to listOf("Someone else's photos", "Second account"),
            "Minor" to emptyList(),
            "Other" to emptyList(),
        )
    }
}
