package enums

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Wire enum; SpayUnitAdapter maps a wire value back to its constant.
 */
@Suppress("UNCHECKED_CAST")
enum class SpayUnit(
  override val `value`: Int,
) : WireEnum {
  SPAY_UNIT_NONE(0),
  SPAY_UNIT_USD(10),
  SPAY_UNIT_AED(11),
  SPAY_UNIT_EGP(12),
  SPAY_UNIT_SAR(13),
  SPAY_UNIT_KWD(14),
  SPAY_UNIT_JOD(15),
  SPAY_UNIT_QAR(16),
  SPAY_UNIT_BHD(17),
  SPAY_UNIT_OMR(18),
  SPAY_UNIT_INR(19),
  SPAY_UNIT_IDR(20),
  SPAY_UNIT_IQD(21),
  SPAY_UNIT_TRY(22),
  SPAY_UNIT_PKR(23),
  SPAY_UNIT_BDT(24),
  SPAY_UNIT_MXN(25),
  SPAY_UNIT_CLP(26),
  SPAY_UNIT_AUD(27),
  SPAY_UNIT_CAD(28),
  SPAY_UNIT_PEN(29),
  SPAY_UNIT_MYR(30),
  SPAY_UNIT_NGN(31),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SpayUnit> =
        SpayUnitAdapter(SpayUnit::class, Syntax.PROTO_3, SPAY_UNIT_NONE) as ProtoAdapter<SpayUnit>
  }
}
