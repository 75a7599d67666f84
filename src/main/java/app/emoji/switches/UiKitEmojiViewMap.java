/*
 * Maps each UiKitEmojiView.EmojiSceneType to a switch branch number: SMALL_TEAM to 1 and
 * MESSAGE_INPUT to 2.
 */
package app.emoji.switches;

import com.daltavia.core.uikit.emoji.view.UiKitEmojiView;

/**
 * 表情面板使用场景到 switch 分支序号的映射
 */
public final class UiKitEmojiViewMap {
    /**
     * Indexed by ordinal; any scene not assigned below reads 0.
     */
    public static final int[] SCENE_SWITCH = new int[UiKitEmojiView.EmojiSceneType.values().length];

    static {
        SCENE_SWITCH[UiKitEmojiView.EmojiSceneType.SMALL_TEAM.ordinal()] = 1;
        SCENE_SWITCH[UiKitEmojiView.EmojiSceneType.MESSAGE_INPUT.ordinal()] = 2;
    }
}
