package app.log.mapping;

import ext.inject.core.log.LogLevel;

/** Ordinal lookup table used when switching over {@link LogLevel}. */
public final class LogLevelSwitchMap {
    /**
     * The array is sized by LogLevel.values(), so every ordinal has a slot. Levels other than
     * DEBUG, INFO and ERROR stay 0, which matches no case label.
     */
    public static final int[] $SwitchMap$ext$inject$core$log$LogLevel = new int[LogLevel.values().length];

    static {
        $SwitchMap$ext$inject$core$log$LogLevel[LogLevel.DEBUG.ordinal()] = 1;
        $SwitchMap$ext$inject$core$log$LogLevel[LogLevel.INFO.ordinal()] = 2;
        $SwitchMap$ext$inject$core$log$LogLevel[LogLevel.ERROR.ordinal()] = 3;
    }
}
