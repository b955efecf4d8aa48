package app.live.proto

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Wire enum of proto package hiiu. NONE is the proto3 identity 0 and NORMAL, the one permission the callers name, is 1.
 */
enum class PrivateRoomPermission(
  override val `value`: Int,
) : WireEnum {
  PRIVATE_ROOM_PERMISSION_NONE(0),
  PRIVATE_ROOM_PERMISSION_NORMAL(1),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<PrivateRoomPermission> =
        object : EnumAdapter<PrivateRoomPermission>(PrivateRoomPermission::class, Syntax.PROTO_3, PRIVATE_ROOM_PERMISSION_NONE) {
          override fun fromValue(`value`: Int): PrivateRoomPermission? = PrivateRoomPermission.fromValue(`value`)
        }

    /** The constant with this wire number, or null for a number that has none. */
    @JvmStatic
    fun fromValue(`value`: Int): PrivateRoomPermission? = entries.firstOrNull { it.value == `value` }
  }
}
