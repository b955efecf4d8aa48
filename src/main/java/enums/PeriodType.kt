package enums

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Wire enum; PeriodTypeAdapter maps a wire value back to its constant.
 */
@Suppress("UNCHECKED_CAST")
enum class PeriodType(
  override val `value`: Int,
) : WireEnum {
  PERIOD_TYPE_NONE(0),
  PERIOD_TYPE_WEEKLY(10),
  PERIOD_TYPE_MONTHLY(20),
  PERIOD_TYPE_QUARTERLY(30),
  PERIOD_TYPE_SEMI_ANNUALLY(35),
  PERIOD_TYPE_YEARLY(40),
  PERIOD_TYPE_CUSTOM(100),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<PeriodType> =
        PeriodTypeAdapter(PeriodType::class, Syntax.PROTO_3, PERIOD_TYPE_NONE) as ProtoAdapter<PeriodType>
  }
}
