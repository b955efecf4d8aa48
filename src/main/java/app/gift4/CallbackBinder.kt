package app.gift4

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Wire enum GiftLimitType, named CallbackBinder where GiftLimit.type reads it. Only its identity value is named
 * here: it is the zero that proto3 leaves off the wire. Another number decodes to null and the
 * adapter reports it.
 */
enum class CallbackBinder(
  override val `value`: Int,
) : WireEnum {
  GIFT_LIMIT_TYPE_NONE(0),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<CallbackBinder> =
        object : EnumAdapter<CallbackBinder>(CallbackBinder::class, Syntax.PROTO_3, GIFT_LIMIT_TYPE_NONE) {
          override fun fromValue(`value`: Int): CallbackBinder? = entries.firstOrNull { it.value == `value` }
        }
  }
}
