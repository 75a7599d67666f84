package app.provider.mapping;

import org.koin.core.definition.Kind;

/** Ordinal lookup table used when switching over {@link ScopeKind}. */
public final class ScopeKindSwitchMap {
    /**
     * There is one slot per ScopeKind ordinal. Kinds other than Single and Factory read 0 and
     * match no case label.
     */
    public static final int[] $SwitchMap$ext$inject$core$scope$ScopeKind = new int[Kind.values().length];

    static {
        $SwitchMap$ext$inject$core$scope$ScopeKind[Kind.Single.ordinal()] = 1;
        $SwitchMap$ext$inject$core$scope$ScopeKind[Kind.Factory.ordinal()] = 2;
    }
}
