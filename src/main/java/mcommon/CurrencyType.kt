package mcommon

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Wire enum of the currency kinds that CurrencyPair carries. Gold and blue diamond are numbered in
 * the order the game tab lists them; an unknown number decodes to null and the adapter reports it.
 */
enum class CurrencyType(
  override val `value`: Int,
) : WireEnum {
  CURRENCY_TYPE_NONE(0),
  CURRENCY_TYPE_GOLD(1),
  CURRENCY_TYPE_BLUE_DIAMOND(2),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<CurrencyType> =
        object : EnumAdapter<CurrencyType>(CurrencyType::class, Syntax.PROTO_3, CURRENCY_TYPE_NONE) {
          override fun fromValue(`value`: Int): CurrencyType? = entries.firstOrNull { it.value == `value` }
        }
  }
}
