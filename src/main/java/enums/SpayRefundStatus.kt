package enums

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Wire enum; SpayRefundStatusAdapter maps a wire value back to its constant.
 */
@Suppress("UNCHECKED_CAST")
enum class SpayRefundStatus(
  override val `value`: Int,
) : WireEnum {
  SPAY_REFUND_STATUS_NONE(0),
  SPAY_REFUND_STATUS_REFUNDING(10),
  SPAY_REFUND_STATUS_SUCCESS(20),
  SPAY_REFUND_STATUS_FAIL(30),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SpayRefundStatus> =
        SpayRefundStatusAdapter(SpayRefundStatus::class, Syntax.PROTO_3, SPAY_REFUND_STATUS_NONE) as ProtoAdapter<SpayRefundStatus>
  }
}
