package enums

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Wire enum; OrderStatusAdapter maps a wire value back to its constant.
 */
@Suppress("UNCHECKED_CAST")
enum class OrderStatus(
  override val `value`: Int,
) : WireEnum {
  ORDER_STATUS_NONE(0),
  ORDER_STATUS_PENDING(10),
  ORDER_STATUS_PAID(20),
  ORDER_STATUS_CANCELED(30),
  ORDER_STATUS_REFUNDED(40),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<OrderStatus> =
        OrderStatusAdapter(OrderStatus::class, Syntax.PROTO_3, ORDER_STATUS_NONE) as ProtoAdapter<OrderStatus>
  }
}
