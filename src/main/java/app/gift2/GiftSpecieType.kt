package app.gift2

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Wire enum: the currency kind of a gift (GiftSpecie, GiftSpecieInfo). NONE is the proto3 identity
 * 0; gold beans 1 and silver beans 2, the numbers that GiftAndThemeLoader maps to them.
 */
enum class GiftSpecieType(
  override val `value`: Int,
) : WireEnum {
  GIFT_SPECIE_TYPE_NONE(0),
  GIFT_SPECIE_TYPE_GOLD_BEANS(1),
  GIFT_SPECIE_TYPE_SILVER_BEANS(2),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GiftSpecieType> =
        object : EnumAdapter<GiftSpecieType>(GiftSpecieType::class, Syntax.PROTO_3, GIFT_SPECIE_TYPE_NONE) {
          override fun fromValue(`value`: Int): GiftSpecieType? = entries.firstOrNull { it.value == `value` }
        }
  }
}
