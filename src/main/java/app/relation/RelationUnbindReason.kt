package app.relation

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Wire enum: why a relation was unbound. Its callers use only the proto3 identity 0.
 */
enum class RelationUnbindReason(
  override val `value`: Int,
) : WireEnum {
  RELATION_UNBIND_REASON_NONE(0),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<RelationUnbindReason> =
        object : EnumAdapter<RelationUnbindReason>(RelationUnbindReason::class, Syntax.PROTO_3, RELATION_UNBIND_REASON_NONE) {
          override fun fromValue(`value`: Int): RelationUnbindReason? = entries.firstOrNull { it.value == `value` }
        }
  }
}
