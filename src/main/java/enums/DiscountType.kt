package enums

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Wire enum; DiscountTypeAdapter maps a wire value back to its constant.
 */
@Suppress("UNCHECKED_CAST")
enum class DiscountType(
  override val `value`: Int,
) : WireEnum {
  DISCOUNT_TYPE_NONE(0),
  DISCOUNT_TYPE_PERCENTAGE(1),
  DISCOUNT_TYPE_FIXED_AMOUNT(2),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<DiscountType> =
        DiscountTypeAdapter(DiscountType::class, Syntax.PROTO_3, DISCOUNT_TYPE_NONE) as ProtoAdapter<DiscountType>
  }
}
