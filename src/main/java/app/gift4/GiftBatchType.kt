package app.gift4

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Wire enum of how a gift is sent in a batch (Gift2.batchType, GiftMessage.batch_type). Only its identity value is named here: it is the zero that
 * proto3 leaves off the wire. Another number decodes to null and the adapter reports it.
 */
enum class GiftBatchType(
  override val `value`: Int,
) : WireEnum {
  GIFT_BATCH_TYPE_SINGLE(0),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GiftBatchType> =
        object : EnumAdapter<GiftBatchType>(GiftBatchType::class, Syntax.PROTO_3, GIFT_BATCH_TYPE_SINGLE) {
          override fun fromValue(`value`: Int): GiftBatchType? = entries.firstOrNull { it.value == `value` }
        }
  }
}
