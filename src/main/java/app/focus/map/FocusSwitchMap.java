package app.focus.map;

import com.obdavex.member.focus.bean.RelationshipStatus;

/**
 * Maps FRIEND, FOLLOW and FOLLOWED ordinals to cases 1 to 3; other Relation constants stay 0
 * and fall to the default case.
 */
public final class FocusSwitchMap {
    public static final int[] RELATION_SWITCH = new int[RelationshipStatus.Relation.values().length];

    static {
        RELATION_SWITCH[RelationshipStatus.Relation.FRIEND.ordinal()] = 1;
        RELATION_SWITCH[RelationshipStatus.Relation.FOLLOW.ordinal()] = 2;
        RELATION_SWITCH[RelationshipStatus.Relation.FOLLOWED.ordinal()] = 3;
    }
}
