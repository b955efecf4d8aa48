package app.relation

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Wire enum: the status of a user relation. Its callers use only the proto3 identity 0.
 */
enum class UserRelationStatus(
  override val `value`: Int,
) : WireEnum {
  USER_RELATION_STATUS_NONE(0),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<UserRelationStatus> =
        object : EnumAdapter<UserRelationStatus>(UserRelationStatus::class, Syntax.PROTO_3, USER_RELATION_STATUS_NONE) {
          override fun fromValue(`value`: Int): UserRelationStatus? = entries.firstOrNull { it.value == `value` }
        }
  }
}
