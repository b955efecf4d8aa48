package app.live.proto2

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * A protocol enum: value is its number on the wire, and ADAPTER (TeamPkWinnerAdapter) reads and writes it.
 */
enum class TeamPkWinner(override val value: Int) : WireEnum {
    TEAM_PK_WINNER_NONE(0),
    TEAM_PK_WINNER_DRAW(1),
    TEAM_PK_WINNER_RED(2),
    TEAM_PK_WINNER_BLUE(3);

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val ADAPTER: ProtoAdapter<TeamPkWinner> =
            TeamPkWinnerAdapter(TeamPkWinner::class, Syntax.PROTO_3, TEAM_PK_WINNER_NONE) as ProtoAdapter<TeamPkWinner>
    }
}
