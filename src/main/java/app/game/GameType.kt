package app.game

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * A protocol enum: value is its number on the wire, and ADAPTER (GameTypeAdapter) reads and writes it.
 */
enum class GameType(override val value: Int) : WireEnum {
    GAME_TYPE_NONE(0),
    GAME_TYPE_BS(1),
    GAME_TYPE_JG(2),
    GAME_TYPE_MIDDLE(3),
    GAME_TYPE_SOCIAL(4),
    GAME_TYPE_YOMI(5),
    GAME_TYPE_LINGXIAN(6),
    GAME_TYPE_LINGXIAN_CASUAL(7),
    GAME_TYPE_ZEEONE(8);

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val ADAPTER: ProtoAdapter<GameType> =
            GameTypeAdapter(GameType::class, Syntax.PROTO_3, GAME_TYPE_NONE) as ProtoAdapter<GameType>
    }
}
