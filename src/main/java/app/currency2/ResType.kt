package app.currency2

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Wire enum: the kind of a RewardResource. Callers name only the proto3 identity value NONE, 0.
 */
enum class ResType(
  override val `value`: Int,
) : WireEnum {
  RES_TYPE_NONE(0),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ResType> =
        object : EnumAdapter<ResType>(ResType::class, Syntax.PROTO_3, RES_TYPE_NONE) {
          override fun fromValue(`value`: Int): ResType? = entries.firstOrNull { it.value == `value` }
        }
  }
}
