package enums

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Wire enum; SpayStatusAdapter maps a wire value back to its constant.
 */
@Suppress("UNCHECKED_CAST")
enum class SpayStatus(
  override val `value`: Int,
) : WireEnum {
  SPAY_STATUS_NONE(0),
  SPAY_STATUS_UNPAID(10),
  SPAY_STATUS_PAID(20),
  SPAY_STATUS_FAIL(30),
  SPAY_STATUS_CANCEL(40),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SpayStatus> =
        SpayStatusAdapter(SpayStatus::class, Syntax.PROTO_3, SPAY_STATUS_NONE) as ProtoAdapter<SpayStatus>
  }
}
