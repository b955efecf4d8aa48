package enums

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Wire enum; SpaySkuTypeAdapter maps a wire value back to its constant.
 */
@Suppress("UNCHECKED_CAST")
enum class SpaySkuType(
  override val `value`: Int,
) : WireEnum {
  SPAY_SKU_TYPE_NONE(0),
  SPAY_SKU_TYPE_CURRENCY(10),
  SPAY_SKU_TYPE_PACKAGE(20),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SpaySkuType> =
        SpaySkuTypeAdapter(SpaySkuType::class, Syntax.PROTO_3, SPAY_SKU_TYPE_NONE) as ProtoAdapter<SpaySkuType>
  }
}
