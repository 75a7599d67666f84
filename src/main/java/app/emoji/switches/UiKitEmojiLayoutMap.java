/*
 * Maps each UiKitEmojiLayout.EmojiType to a switch branch number: NORMAL to 1, LATELY to 2 and GIF
 * to 3.
 */
package app.emoji.switches;

import com.daltavia.core.uikit.emoji.view.UiKitEmojiLayout;

/**
 * 表情类型到 switch 分支序号的映射
 */
public final class UiKitEmojiLayoutMap {
    /**
     * Indexed by ordinal, and sized so that any constant can be looked up; unassigned constants
     * read 0.
     */
    public static final int[] EMOJI_TYPE_SWITCH = new int[UiKitEmojiLayout.EmojiType.values().length];

    static {
        EMOJI_TYPE_SWITCH[UiKitEmojiLayout.EmojiType.NORMAL.ordinal()] = 1;
        EMOJI_TYPE_SWITCH[UiKitEmojiLayout.EmojiType.LATELY.ordinal()] = 2;
        EMOJI_TYPE_SWITCH[UiKitEmojiLayout.EmojiType.GIF.ordinal()] = 3;
    }
}
