package app.currency2

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Wire enum: the type of a MessageTab. Callers name only the proto3 identity value NONE, 0.
 */
enum class MessageTabType(
  override val `value`: Int,
) : WireEnum {
  MESSAGE_TAB_TYPE_NONE(0),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<MessageTabType> =
        object : EnumAdapter<MessageTabType>(MessageTabType::class, Syntax.PROTO_3, MESSAGE_TAB_TYPE_NONE) {
          override fun fromValue(`value`: Int): MessageTabType? = entries.firstOrNull { it.value == `value` }
        }
  }
}
