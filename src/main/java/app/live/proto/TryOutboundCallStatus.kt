package app.live.proto

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * A protocol enum: value is its number on the wire, and ADAPTER (TryOutboundCallAdapter) reads and writes it.
 */
enum class TryOutboundCallStatus(override val value: Int) : WireEnum {
    TRY_OUTBOUND_CALL_NONE(0),
    TRY_OUTBOUND_CALL_SUCCESS(1),
    TRY_OUTBOUND_CALL_FAIL(2);

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val ADAPTER: ProtoAdapter<TryOutboundCallStatus> =
            TryOutboundCallAdapter(TryOutboundCallStatus::class, Syntax.PROTO_3, TRY_OUTBOUND_CALL_NONE) as ProtoAdapter<TryOutboundCallStatus>
    }
}
