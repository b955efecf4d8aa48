package app.gift4

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Wire enum of the strategy a sent gift follows (GiftMessage.strategy). Only its identity value is named here: it is the zero that
 * proto3 leaves off the wire. Another number decodes to null and the adapter reports it.
 */
enum class GiftStrategy(
  override val `value`: Int,
) : WireEnum {
  GIFT_STRATEGY_NONE(0),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GiftStrategy> =
        object : EnumAdapter<GiftStrategy>(GiftStrategy::class, Syntax.PROTO_3, GIFT_STRATEGY_NONE) {
          override fun fromValue(`value`: Int): GiftStrategy? = entries.firstOrNull { it.value == `value` }
        }
  }
}
