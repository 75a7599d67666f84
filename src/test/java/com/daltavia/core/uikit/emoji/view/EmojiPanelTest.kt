/*
 * Feeds three picks through an EmojiClickListener of a UiKitEmojiView tied to an EditText. It
 * checks that each key is inserted at the cursor and that the recently used list keeps each emoji
 * once.
 */
package com.daltavia.core.uikit.emoji.view

import android.app.Activity
import android.widget.EditText
import app.common.core.ui.emoji.EmojiCache
import com.daltavia.core.uikit.emoji.bean.EmojiCustom
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EmojiPanelTest {

    @Test
    fun aPickedEmojiGoesIntoTheInputAndIsRememberedFirst() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val input = EditText(activity).apply { setText("hi ") }
        val panel = UiKitEmojiView(activity, true)
        panel.setUpWithEditText(input)
        // The cursor is put at the end so the picks land after "hi ".
        input.setSelection(input.text.length)
        val picks = EmojiClickListener(panel)

        picks.onEmojiSelected(EmojiCustom(key = "[smile]"))
        picks.onEmojiSelected(EmojiCustom(key = "[wave]"))
        picks.onEmojiSelected(EmojiCustom(key = "[smile]"))

        assertEquals("hi [smile][wave][smile]", input.text.toString())
        // Whole emojis are remembered once the server's catalogue is in (an earlier app start in
        // this process may have loaded it), else their keys.
        val remembered = if (EmojiCache.hasSceneEmojiList()) EmojiCache.getLatelyEmojis().map { it.key } else EmojiCache.getLatelyEmojiKeys()
        // Picks smile, wave, smile: the repeat does not add smile a second time, so the list holds
        // two entries, [smile] then [wave].
        assertEquals(listOf("[smile]", "[wave]"), remembered)
    }
}
