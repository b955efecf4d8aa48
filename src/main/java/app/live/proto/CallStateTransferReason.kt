package app.live.proto

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Wire enum hiiu.CallStateTransferReason: why a call's state changed.
 * Only its identity value is named here: it is the zero that proto3 leaves off the wire. Another
 * number decodes to null and the adapter reports it.
 */
enum class CallStateTransferReason(
  override val `value`: Int,
) : WireEnum {
  CALL_STATE_TRANSFER_REASON_NONE(0),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<CallStateTransferReason> =
        object : EnumAdapter<CallStateTransferReason>(CallStateTransferReason::class, Syntax.PROTO_3, CALL_STATE_TRANSFER_REASON_NONE) {
          override fun fromValue(`value`: Int): CallStateTransferReason? = entries.firstOrNull { it.value == `value` }
        }
  }
}
