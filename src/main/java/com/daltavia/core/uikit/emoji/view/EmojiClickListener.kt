/*
 * Relays picks from the emoji pages to UiKitEmojiView: the key goes into the linked input, and a
 * non-empty gif URL reaches the view's gif listener.
 */
package com.daltavia.core.uikit.emoji.view

import android.text.TextUtils
import app.common.core.ui.emoji.EmojiCache
import com.daltavia.core.uikit.emoji.bean.EmojiCustom

class EmojiClickListener(private val emojiView: UiKitEmojiView) :
    UiKitEmojiNormalView.EmojiClickListener {

    // 回调
    override fun onEmojiSelected(text: EmojiCustom) {
        emojiView.setEmojiText(text.key)
        // When scene lists exist the whole emoji is saved; otherwise only its key is saved.
        if (EmojiCache.hasSceneEmojiList()) {
            EmojiCache.saveCustomEmoji(text)
        } else {
            EmojiCache.saveEmojiKey(text.key)
        }
    }

    override fun clickEmojiGif(gifUrl: String?) {
        //判断url相关信息
        if (!TextUtils.isEmpty(gifUrl)) {
            emojiView.gifListener?.clickEmojiGif(gifUrl)
        }
    }
}
