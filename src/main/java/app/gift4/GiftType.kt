package app.gift4

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Wire enum of a gift's kind (Gift2.type). Only its identity value is named here: it is the zero that
 * proto3 leaves off the wire. Another number decodes to null and the adapter reports it.
 */
enum class GiftType(
  override val `value`: Int,
) : WireEnum {
  GIFT_TYPE_NONE(0),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GiftType> =
        object : EnumAdapter<GiftType>(GiftType::class, Syntax.PROTO_3, GIFT_TYPE_NONE) {
          override fun fromValue(`value`: Int): GiftType? = entries.firstOrNull { it.value == `value` }
        }
  }
}
