package app.currency2

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Wire enum of proto package mcommon: a user's online status (UserStatusSettings' real and shown
 * status). NONE is the proto3 identity 0, then in a live room and on a
 * party mic, in the order the status screens list them (app.config2.UserOnlineStatus: Live, Party).
 */
enum class UserOnlineStatus(
  override val `value`: Int,
) : WireEnum {
  USER_ONLINE_STATUS_NONE(0),
  USER_ONLINE_STATUS_INLIVE(1),
  USER_ONLINE_STATUS_INMIC(2),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<UserOnlineStatus> =
        object : EnumAdapter<UserOnlineStatus>(UserOnlineStatus::class, Syntax.PROTO_3, USER_ONLINE_STATUS_NONE) {
          override fun fromValue(`value`: Int): UserOnlineStatus? = entries.firstOrNull { it.value == `value` }
        }
  }
}
