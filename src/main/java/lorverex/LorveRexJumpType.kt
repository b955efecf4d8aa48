package lorverex

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * A game reward banner's jump type (tag 8 of LorveRex). Only its zero value is named by the files;
 * any other number decodes as unknown, which LorveRex's adapter keeps as an unknown field.
 */
enum class LorveRexJumpType(override val value: Int) : WireEnum {
    GAME_REWARD_BANNER_JUMP_TYPE_NONE(0);

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<LorveRexJumpType> = object : EnumAdapter<LorveRexJumpType>(LorveRexJumpType::class, Syntax.PROTO_3, GAME_REWARD_BANNER_JUMP_TYPE_NONE) {
            override fun fromValue(value: Int): LorveRexJumpType? = values().firstOrNull { it.value == value }
        }
    }
}
