package app.live.proto2

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * A protocol enum: value is its number on the wire, and ADAPTER (TeamPkTeamAdapter) reads and writes it.
 */
enum class TeamPkTeam(override val value: Int) : WireEnum {
    TEAM_PK_TEAM_NONE(0),
    TEAM_PK_TEAM_RED(1),
    TEAM_PK_TEAM_BLUE(2);

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val ADAPTER: ProtoAdapter<TeamPkTeam> =
            TeamPkTeamAdapter(TeamPkTeam::class, Syntax.PROTO_3, TEAM_PK_TEAM_NONE) as ProtoAdapter<TeamPkTeam>
    }
}
