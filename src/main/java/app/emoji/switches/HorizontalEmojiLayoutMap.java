/*
 * Maps each HorizontalEmojiLayout.LayoutType to a switch branch number: NORMAL to 1 and GIF to 2.
 */
package app.emoji.switches;

import com.daltavia.core.uikit.emoji.view.HorizontalEmojiLayout;

/**
 * 表情类型到 switch 分支序号的映射
 */
public final class HorizontalEmojiLayoutMap {
    /**
     * Sized from values(), so every ordinal is a valid index, and constants left unassigned read
     * 0.
     */
    public static final int[] EMOJI_TYPE_SWITCH = new int[HorizontalEmojiLayout.LayoutType.values().length];

    static {
        EMOJI_TYPE_SWITCH[HorizontalEmojiLayout.LayoutType.NORMAL.ordinal()] = 1;
        EMOJI_TYPE_SWITCH[HorizontalEmojiLayout.LayoutType.GIF.ordinal()] = 2;
    }
}
