package app.log.mapping;

import org.koin.core.logger.Level;

/** Ordinal lookup table used when switching over {@link Level}. */
public final class LogLevelSwitchMap {
    /**
     * The array is sized by Level.values(), so every ordinal has a slot. Levels other than
     * DEBUG, INFO and ERROR stay 0, which matches no case label.
     */
    public static final int[] LEVEL_SWITCH = new int[Level.values().length];

    static {
        LEVEL_SWITCH[Level.DEBUG.ordinal()] = 1;
        LEVEL_SWITCH[Level.INFO.ordinal()] = 2;
        LEVEL_SWITCH[Level.ERROR.ordinal()] = 3;
    }
}
