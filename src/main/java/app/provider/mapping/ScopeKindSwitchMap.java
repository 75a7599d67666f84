package app.provider.mapping;

import org.koin.core.definition.Kind;

/** Ordinal lookup table used when switching over {@link Kind}. */
public final class ScopeKindSwitchMap {
    /**
     * There is one slot per Kind ordinal. Kinds other than Single and Factory read 0 and
     * match no case label.
     */
    public static final int[] KIND_SWITCH = new int[Kind.values().length];

    static {
        KIND_SWITCH[Kind.Single.ordinal()] = 1;
        KIND_SWITCH[Kind.Factory.ordinal()] = 2;
    }
}
