package enums

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Wire enum; SkuTypeAdapter maps a wire value back to its constant.
 */
@Suppress("UNCHECKED_CAST")
enum class SkuType(
  override val `value`: Int,
) : WireEnum {
  SKU_TYPE_NONE(0),
  SKU_TYPE_IN_APP(5),
  SKU_TYPE_SUBSCRIPTION(10),
  SKU_TYPE_SUBSCRIPTION_TRIAL(11),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SkuType> =
        SkuTypeAdapter(SkuType::class, Syntax.PROTO_3, SKU_TYPE_NONE) as ProtoAdapter<SkuType>
  }
}
