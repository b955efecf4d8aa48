package enums

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Wire enum; SpayCurrencyTypeAdapter maps a wire value back to its constant.
 */
@Suppress("UNCHECKED_CAST")
enum class SpayCurrencyType(
  override val `value`: Int,
) : WireEnum {
  SPAY_CURRENCY_TYPE_NONE(0),
  SPAY_CURRENCY_TYPE_GOLD(10),
  SPAY_CURRENCY_TYPE_CRYSTAL(11),
  SPAY_CURRENCY_TYPE_DIAMOND(12),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SpayCurrencyType> =
        SpayCurrencyTypeAdapter(SpayCurrencyType::class, Syntax.PROTO_3, SPAY_CURRENCY_TYPE_NONE) as ProtoAdapter<SpayCurrencyType>
  }
}
