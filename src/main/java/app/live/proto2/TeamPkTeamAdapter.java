/*
 * Turns wire integers into TeamPkTeam constants for Wire's enum decoding.
 */
package app.live.proto2;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import kotlin.reflect.KClass;

public final class TeamPkTeamAdapter extends EnumAdapter {
    public TeamPkTeamAdapter(KClass kClassRef, Syntax syntax, WireEnum wireEnum) {
        super(kClassRef, syntax, wireEnum);
    }

    @Override
    public final WireEnum fromValue(int value) {
        TeamPkTeam.Companion.getClass();
        if (value == 0) {
            return TeamPkTeam.TEAM_PK_TEAM_NONE;
        }
        if (value == 1) {
            return TeamPkTeam.TEAM_PK_TEAM_RED;
        }
        // 1 is RED and 2 is BLUE. Any number other than 0, 1 or 2 returns null.
        if (value != 2) {
            return null;
        }
        return TeamPkTeam.TEAM_PK_TEAM_BLUE;
    }
}
