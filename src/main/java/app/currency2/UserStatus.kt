package app.currency2

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Wire enum of proto package mcommon: a user's status (ChatMessage's status field). Callers name
 * only the proto3 identity value NONE, 0.
 */
enum class UserStatus(
  override val `value`: Int,
) : WireEnum {
  USER_STATUS_NONE(0),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<UserStatus> =
        object : EnumAdapter<UserStatus>(UserStatus::class, Syntax.PROTO_3, USER_STATUS_NONE) {
          override fun fromValue(`value`: Int): UserStatus? = entries.firstOrNull { it.value == `value` }
        }
  }
}
