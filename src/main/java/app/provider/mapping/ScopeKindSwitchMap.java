package app.provider.mapping;

import ext.inject.core.scope.ScopeKind;

/** Ordinal lookup table used when switching over {@link ScopeKind}. */
public final class ScopeKindSwitchMap {
    /**
     * There is one slot per ScopeKind ordinal. Kinds other than Single and Factory read 0 and
     * match no case label.
     */
    public static final int[] $SwitchMap$ext$inject$core$scope$ScopeKind = new int[ScopeKind.values().length];

    static {
        $SwitchMap$ext$inject$core$scope$ScopeKind[ScopeKind.Single.ordinal()] = 1;
        $SwitchMap$ext$inject$core$scope$ScopeKind[ScopeKind.Factory.ordinal()] = 2;
    }
}
