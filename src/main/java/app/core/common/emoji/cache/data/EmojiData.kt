package app.core.common.emoji.cache.data

import app.common.core.ui.emoji.EmojiCache

/**
 * The keys of the emojis the catalogue holds, in catalogue order: emojis for the emoji panel,
 * NEW_DATA for recognising a key at the end of typed text.
 */
object EmojiData {

    val emojis: List<String>
        get() = EmojiCache.getSceneEmojiTabs().flatMap { it.emojis.orEmpty() }.map { it.key }.distinct()

    val NEW_DATA: List<String>
        get() = emojis
}
