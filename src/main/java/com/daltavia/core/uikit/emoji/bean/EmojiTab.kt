package com.daltavia.core.uikit.emoji.bean

/**
 * One tab of scene emojis: its id, the icon shown on the tab, and its emojis.
 */
data class EmojiTab(
    var id: String = "",
    var icon: String? = null,
    var emojis: List<EmojiCustom>? = null
)
