package app.live.proto

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Wire enum hiiu.CallState, named Bridge where CallStateTransition reads it: a call's state before and after a change.
 * Only its identity value is named here: it is the zero that proto3 leaves off the wire. Another
 * number decodes to null and the adapter reports it.
 */
enum class Bridge(
  override val `value`: Int,
) : WireEnum {
  CALL_STATE_NONE(0),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Bridge> =
        object : EnumAdapter<Bridge>(Bridge::class, Syntax.PROTO_3, CALL_STATE_NONE) {
          override fun fromValue(`value`: Int): Bridge? = entries.firstOrNull { it.value == `value` }
        }
  }
}
