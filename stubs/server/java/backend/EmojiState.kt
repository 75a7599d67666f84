// Part of the backend stand-in (see BackendServer.kt): the emoji catalogue (tabs of emojis, each
// a key that stands for it in text, with a still image and a gif) and each member's collected
// gifs, in memory.
package backend

import java.util.concurrent.ConcurrentHashMap

class EmojiState {

    class Emoji(val key: String, val name: String)

    /** The catalogue's tabs by id, in order. */
    val tabs: Map<String, List<Emoji>> = linkedMapOf(
        "faces" to listOf(Emoji("[smile]", "smile"), Emoji("[laugh]", "laugh"), Emoji("[wink]", "wink"), Emoji("[cry]", "cry")),
        "hearts" to listOf(Emoji("[heart]", "heart"), Emoji("[kiss]", "kiss"), Emoji("[rose]", "rose")),
    )

    /** The gif urls each member collected, by member_id, oldest first. */
    val collections = ConcurrentHashMap<String, MutableList<String>>()
}
