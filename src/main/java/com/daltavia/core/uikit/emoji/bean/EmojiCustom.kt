package com.daltavia.core.uikit.emoji.bean

/**
 * One emoji of the catalogue: the key that stands for it in text, such as "[smile]", its image and
 * its animated gif.
 */
data class EmojiCustom(
    var key: String = "",
    var image: String? = null,
    var gif: String? = null
)
