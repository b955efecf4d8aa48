package app.gift4

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Wire enum of a gift's level (Gift2.level). Only its identity value is named here: it is the zero that
 * proto3 leaves off the wire. Another number decodes to null and the adapter reports it.
 */
enum class GiftLevel(
  override val `value`: Int,
) : WireEnum {
  GIFT_LEVEL_LOW(0),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GiftLevel> =
        object : EnumAdapter<GiftLevel>(GiftLevel::class, Syntax.PROTO_3, GIFT_LEVEL_LOW) {
          override fun fromValue(`value`: Int): GiftLevel? = entries.firstOrNull { it.value == `value` }
        }
  }
}
