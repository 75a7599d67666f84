// Part of the backend stand-in (see BackendServer.kt): app.common.core.ui.emoji.EmojiApi, the
// emoji catalogue (EmojiState) and the gif pages of the emoji panel: hot gifs, a search by name,
// and each member's collection. Images are named under this server's /emoji/ path.
package backend

import org.json.JSONArray
import org.json.JSONObject

class EmojiHandler(private val state: BackendState) : ApiHandler {

    private val emojis get() = state.emojis

    private fun url(call: ApiCall, file: String) = "http://" + call.header("Host") + "/emoji/" + file

    private fun gif(call: ApiCall, emoji: EmojiState.Emoji): JSONObject {
        val image = JSONObject().put("gif", url(call, emoji.name + ".gif")).put("gif_still", url(call, emoji.name + ".png"))
        return JSONObject().put("origin", image).put("thumb", image)
    }

    private fun signedIn(call: ApiCall, block: (String) -> Reply): Reply {
        val me = state.memberOfToken(call.header("Authorization"))
        return if (me == null) Reply.fail(401, 401, "unauthorized") else block(me)
    }

    override fun routes() = listOf(
        Route("GET", "/v3/emoji/list") { call ->
            Reply.ok(JSONArray(emojis.tabs.map { (id, list) ->
                JSONObject().put("id", id).put("icon", url(call, list.first().name + ".png")).put("emojis", JSONArray(list.map { emoji ->
                    JSONObject().put("key", emoji.key).put("image", url(call, emoji.name + ".png")).put("gif", url(call, emoji.name + ".gif"))
                }))
            }))
        },
        Route("GET", "/v3/emoji/hot") { call -> Reply.ok(JSONArray(emojis.tabs.values.flatten().map { gif(call, it) })) },
        Route("GET", "/v3/emoji/search") { call ->
            val keyword = call.param("keyword").orEmpty().trim()
            Reply.ok(JSONArray(emojis.tabs.values.flatten().filter { keyword.isNotEmpty() && it.name.contains(keyword, true) }.map { gif(call, it) }))
        },
        Route("GET", "/v3/emoji/collections") { call ->
            signedIn(call) { me -> Reply.ok(JSONArray(emojis.collections[me].orEmpty().toList())) }
        },
        Route("POST", "/v3/emoji/collect") { call ->
            signedIn(call) { me ->
                val url = call.param("url")
                if (url.isNullOrBlank()) Reply.fail(400, 20001, "no url")
                else Reply.ok(url).also { emojis.collections.getOrPut(me) { mutableListOf() }.apply { remove(url); add(url) } }
            }
        },
    )
}
