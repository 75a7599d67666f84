package com.daltavia.core.uikit.emoji.view

import android.content.Context
import android.widget.FrameLayout
import app.common.core.ui.emoji.EmojiCache

/**
 * The page of one emoji tab (a scene tab, or the tab of the emojis picked lately), by tab id.
 */
class UiKitEmojiPreviewView(context: Context, private val tabId: String) : FrameLayout(context) {

    fun setOnClickEmojiListener(listener: UiKitEmojiNormalView.EmojiClickListener?) {
        removeAllViews()
        val tab = (EmojiCache.getSceneEmojiTabs() + EmojiCache.getLatelyEmojiTabs().orEmpty()).firstOrNull { it.id == tabId }
        val type = if (tab?.id == EmojiCache.getLatelyEmojiTabs()?.firstOrNull()?.id) UiKitEmojiLayout.EmojiType.LATELY else UiKitEmojiLayout.EmojiType.NORMAL
        addView(UiKitEmojiBasePreviewView(context, type, listener).apply { setList(ArrayList(tab?.emojis.orEmpty())) })
    }
}
