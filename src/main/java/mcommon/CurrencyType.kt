package mcommon

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Wire enum of the currency kinds that CurrencyPair carries. Only the proto3 identity value is
 * named by its callers; an unknown number decodes to null and the adapter reports it.
 */
enum class CurrencyType(
  override val `value`: Int,
) : WireEnum {
  CURRENCY_TYPE_NONE(0),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<CurrencyType> =
        object : EnumAdapter<CurrencyType>(CurrencyType::class, Syntax.PROTO_3, CURRENCY_TYPE_NONE) {
          override fun fromValue(`value`: Int): CurrencyType? = entries.firstOrNull { it.value == `value` }
        }
  }
}
