package enums

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Wire enum; SkuLimitTypeAdapter maps a wire value back to its constant.
 */
@Suppress("UNCHECKED_CAST")
enum class SkuLimitType(
  override val `value`: Int,
) : WireEnum {
  SKU_LIMIT_TYPE_NONE(0),
  SKU_LIMIT_TYPE_ONCE(10),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SkuLimitType> =
        SkuLimitTypeAdapter(SkuLimitType::class, Syntax.PROTO_3, SKU_LIMIT_TYPE_NONE) as ProtoAdapter<SkuLimitType>
  }
}
