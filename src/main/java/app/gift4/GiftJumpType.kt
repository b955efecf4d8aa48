package app.gift4

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Wire enum of where a gift's jump leads (GiftJump.type). Only its identity value is named here: it is the zero that
 * proto3 leaves off the wire. Another number decodes to null and the adapter reports it.
 */
enum class GiftJumpType(
  override val `value`: Int,
) : WireEnum {
  GIFT_JUMP_TYPE_NONE(0),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GiftJumpType> =
        object : EnumAdapter<GiftJumpType>(GiftJumpType::class, Syntax.PROTO_3, GIFT_JUMP_TYPE_NONE) {
          override fun fromValue(`value`: Int): GiftJumpType? = entries.firstOrNull { it.value == `value` }
        }
  }
}
