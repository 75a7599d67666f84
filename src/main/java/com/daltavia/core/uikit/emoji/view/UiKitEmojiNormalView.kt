package com.daltavia.core.uikit.emoji.view

import android.content.Context
import android.widget.LinearLayout
import android.widget.ScrollView
import app.common.core.ui.emoji.EmojiCache
import com.daltavia.core.uikit.emoji.bean.EmojiCustom

/**
 * The first page of the emoji panel: the emojis picked lately, then every emoji of the catalogue.
 */
class UiKitEmojiNormalView(context: Context, listener: EmojiClickListener?) : ScrollView(context) {

    /**
     * Told of a picked emoji (onEmojiSelected; a tap on a cell is onEmojiClick, which selects it)
     * and of a picked gif.
     */
    interface EmojiClickListener {
        fun onEmojiSelected(text: EmojiCustom)
        fun onEmojiClick(emoji: EmojiCustom) {
            onEmojiSelected(emoji)
        }
        fun clickEmojiGif(gifUrl: String?)
    }

    init {
        val content = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val lately = EmojiCache.getLatelyEmojis()
        if (lately.isNotEmpty()) {
            content.addView(UiKitEmojiBasePreviewView(context, UiKitEmojiLayout.EmojiType.LATELY, listener).apply { setList(ArrayList(lately)) })
        }
        val all = EmojiCache.getSceneEmojiTabs().flatMap { it.emojis.orEmpty() }
        content.addView(UiKitEmojiBasePreviewView(context, UiKitEmojiLayout.EmojiType.NORMAL, listener).apply { setList(ArrayList(all)) })
        addView(content)
    }
}
