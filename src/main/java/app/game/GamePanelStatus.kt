package app.game

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * A protocol enum: value is its number on the wire, and ADAPTER (GamePanelStatusAdapter) reads and writes it.
 */
enum class GamePanelStatus(override val value: Int) : WireEnum {
    GAME_PANEL_STATUS_NONE(0),
    GAME_PANEL_STATUS_PLAY(1),
    GAME_PANEL_STATUS_SETTLE(2),
    GAME_PANEL_STATUS_RESULT(3);

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val ADAPTER: ProtoAdapter<GamePanelStatus> =
            GamePanelStatusAdapter(GamePanelStatus::class, Syntax.PROTO_3, GAME_PANEL_STATUS_NONE) as ProtoAdapter<GamePanelStatus>
    }
}
