package model

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Wire enum: which side of a private-room call this user is on: NONE is the
 * proto3 identity 0, then the caller 1 and the callee 2.
 */
enum class CallRole(
  override val `value`: Int,
) : WireEnum {
  PRIVATE_ROOM_CALL_ROLE_NONE(0),
  PRIVATE_ROOM_CALL_ROLE_CALLER(1),
  PRIVATE_ROOM_CALL_ROLE_CALLEE(2),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<CallRole> =
        object : EnumAdapter<CallRole>(CallRole::class, Syntax.PROTO_3, PRIVATE_ROOM_CALL_ROLE_NONE) {
          override fun fromValue(`value`: Int): CallRole? = entries.firstOrNull { it.value == `value` }
        }
  }
}
