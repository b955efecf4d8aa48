package app.relation

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Wire enum: the bonus kind of an intimacy detail. Its callers use only the proto3 identity 0.
 */
enum class IntimacyBonus(
  override val `value`: Int,
) : WireEnum {
  INTIMACY_BONUS_NONE(0),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<IntimacyBonus> =
        object : EnumAdapter<IntimacyBonus>(IntimacyBonus::class, Syntax.PROTO_3, INTIMACY_BONUS_NONE) {
          override fun fromValue(`value`: Int): IntimacyBonus? = entries.firstOrNull { it.value == `value` }
        }
  }
}
