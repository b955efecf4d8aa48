package app.relation

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Wire enum of proto package relation. Its callers name only the proto3 identity value, 0; an unknown number decodes to null and the adapter reports it.
 */
enum class UserRelationType(
  override val `value`: Int,
) : WireEnum {
  USER_RELATION_TYPE_NONE(0),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<UserRelationType> =
        object : EnumAdapter<UserRelationType>(UserRelationType::class, Syntax.PROTO_3, USER_RELATION_TYPE_NONE) {
          override fun fromValue(`value`: Int): UserRelationType? = entries.firstOrNull { it.value == `value` }
        }
  }
}
