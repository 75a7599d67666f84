package app.log.mapping;

import org.koin.core.logger.Level;

/** Ordinal lookup table used when switching over {@link Level}. */
public final class LogLevelSwitchMap {
    /**
     * The array is sized by Level.values(), so every ordinal has a slot. Levels other than
     * DEBUG, INFO and ERROR stay 0, which matches no case label.
     */
    public static final int[] $SwitchMap$ext$inject$core$log$LogLevel = new int[Level.values().length];

    static {
        $SwitchMap$ext$inject$core$log$LogLevel[Level.DEBUG.ordinal()] = 1;
        $SwitchMap$ext$inject$core$log$LogLevel[Level.INFO.ordinal()] = 2;
        $SwitchMap$ext$inject$core$log$LogLevel[Level.ERROR.ordinal()] = 3;
    }
}
