package enums

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Wire enum; PaymentTypeAdapter maps a wire value back to its constant.
 */
@Suppress("UNCHECKED_CAST")
enum class PaymentType(
  override val `value`: Int,
) : WireEnum {
  PAYMENT_TYPE_NONE(0),
  PAYMENT_TYPE_APPLE(1),
  PAYMENT_TYPE_GOOGLE(2),
  PAYMENT_TYPE_QUARK_PAY(10),
  PAYMENT_TYPE_PAYER_MAX(11),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<PaymentType> =
        PaymentTypeAdapter(PaymentType::class, Syntax.PROTO_3, PAYMENT_TYPE_NONE) as ProtoAdapter<PaymentType>
  }
}
