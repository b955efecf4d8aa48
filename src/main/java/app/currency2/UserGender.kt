package app.currency2

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Wire enum of proto package mcommon. NONE is the proto3 identity 0, then male and female in the order the profile source maps them.
 */
enum class UserGender(
  override val `value`: Int,
) : WireEnum {
  GENDER_NONE(0),
  GENDER_MALE(1),
  GENDER_FEMALE(2),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<UserGender> =
        object : EnumAdapter<UserGender>(UserGender::class, Syntax.PROTO_3, GENDER_NONE) {
          override fun fromValue(`value`: Int): UserGender? = entries.firstOrNull { it.value == `value` }
        }
  }
}
