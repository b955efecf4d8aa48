package app.gift4

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Wire enum GiftRequirementType, named MicUserInfoDialog where GiftRequirement.type reads it. Only its identity value is named
 * here: it is the zero that proto3 leaves off the wire. Another number decodes to null and the
 * adapter reports it.
 */
enum class MicUserInfoDialog(
  override val `value`: Int,
) : WireEnum {
  GIFT_REQUIREMENT_TYPE_NONE(0),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<MicUserInfoDialog> =
        object : EnumAdapter<MicUserInfoDialog>(MicUserInfoDialog::class, Syntax.PROTO_3, GIFT_REQUIREMENT_TYPE_NONE) {
          override fun fromValue(`value`: Int): MicUserInfoDialog? = entries.firstOrNull { it.value == `value` }
        }
  }
}
