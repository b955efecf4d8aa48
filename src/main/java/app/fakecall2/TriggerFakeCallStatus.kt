package app.fakecall2

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * A protocol enum: value is its number on the wire, and ADAPTER (TriggerFakeCallStatusAdapter) reads and writes it.
 */
enum class TriggerFakeCallStatus(override val value: Int) : WireEnum {
    TRIGGER_FAKE_CALL_STATUS_NONE(0),
    TRIGGER_FAKE_CALL_STATUS_SUCCESS(1),
    TRIGGER_FAKE_CALL_STATUS_FAILED_DUPLICATE(2),
    TRIGGER_FAKE_CALL_STATUS_FAILED_OTHER(3);

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val ADAPTER: ProtoAdapter<TriggerFakeCallStatus> =
            TriggerFakeCallStatusAdapter(TriggerFakeCallStatus::class, Syntax.PROTO_3, TRIGGER_FAKE_CALL_STATUS_NONE) as ProtoAdapter<TriggerFakeCallStatus>
    }
}
