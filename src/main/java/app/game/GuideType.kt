package app.game

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * A protocol enum: value is its number on the wire, and ADAPTER (GuideTypeAdapter) reads and writes it.
 */
enum class GuideType(override val value: Int) : WireEnum {
    GUIDE_TYPE_NONE(0),
    GUIDE_TYPE_GAME_RANK(1);

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val ADAPTER: ProtoAdapter<GuideType> =
            GuideTypeAdapter(GuideType::class, Syntax.PROTO_3, GUIDE_TYPE_NONE) as ProtoAdapter<GuideType>
    }
}
