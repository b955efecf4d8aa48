package app.currency2

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Wire enum of proto package mcommon. Its callers name only the proto3 identity value, 0; an unknown
 * number decodes to null and the adapter reports it.
 */
enum class UserFollowRelation(
  override val `value`: Int,
) : WireEnum {
  USER_FOLLOW_RELATION_NONE(0),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<UserFollowRelation> =
        object : EnumAdapter<UserFollowRelation>(UserFollowRelation::class, Syntax.PROTO_3, USER_FOLLOW_RELATION_NONE) {
          override fun fromValue(`value`: Int): UserFollowRelation? = entries.firstOrNull { it.value == `value` }
        }
  }
}
