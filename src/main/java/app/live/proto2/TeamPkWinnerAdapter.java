/*
 * Turns wire integers into TeamPkWinner constants for Wire's enum decoding.
 */
package app.live.proto2;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import kotlin.reflect.KClass;

public final class TeamPkWinnerAdapter extends EnumAdapter {
    public TeamPkWinnerAdapter(KClass kClassRef, Syntax syntax, WireEnum wireEnum) {
        super(kClassRef, syntax, wireEnum);
    }

    @Override
    public final WireEnum fromValue(int value) {
        TeamPkWinner.Companion.getClass();
        if (value == 0) {
            return TeamPkWinner.TEAM_PK_WINNER_NONE;
        }
        // The numbering differs from TeamPkTeam. Here 1 means DRAW, 2 RED and 3 BLUE, so a team
        // number cannot be reused as a winner number.
        if (value == 1) {
            return TeamPkWinner.TEAM_PK_WINNER_DRAW;
        }
        if (value == 2) {
            return TeamPkWinner.TEAM_PK_WINNER_RED;
        }
        // Any number outside 0 to 3 returns null.
        if (value != 3) {
            return null;
        }
        return TeamPkWinner.TEAM_PK_WINNER_BLUE;
    }
}
