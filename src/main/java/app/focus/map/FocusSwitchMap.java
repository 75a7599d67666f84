package app.focus.map;

import com.obdavex.member.focus.bean.RelationshipStatus;

/**
 * Maps FRIEND, FOLLOW and FOLLOWED ordinals to cases 1 to 3; other RelationType constants stay 0
 * and fall to the default case.
 */
public final class FocusSwitchMap {
    public static final int[] $SwitchMap$com$obdavex$member$focus$bean$RelationshipStatus$RelationType = new int[RelationshipStatus.Relation.values().length];

    static {
        $SwitchMap$com$obdavex$member$focus$bean$RelationshipStatus$RelationType[RelationshipStatus.Relation.FRIEND.ordinal()] = 1;
        $SwitchMap$com$obdavex$member$focus$bean$RelationshipStatus$RelationType[RelationshipStatus.Relation.FOLLOW.ordinal()] = 2;
        $SwitchMap$com$obdavex$member$focus$bean$RelationshipStatus$RelationType[RelationshipStatus.Relation.FOLLOWED.ordinal()] = 3;
    }
}
