package app.live.proto

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Wire enum hiiu.CallRole: a call's side as CallInfo and CallStateTransition carry it.
 * Only its identity value is named here: it is the zero that proto3 leaves off the wire. Another
 * number decodes to null and the adapter reports it.
 */
enum class CallRole(
  override val `value`: Int,
) : WireEnum {
  CALL_ROLE_NONE(0),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<CallRole> =
        object : EnumAdapter<CallRole>(CallRole::class, Syntax.PROTO_3, CALL_ROLE_NONE) {
          override fun fromValue(`value`: Int): CallRole? = entries.firstOrNull { it.value == `value` }
        }
  }
}
