package app.fakecall2

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * A protocol enum: value is its number on the wire, and ADAPTER (TriggerFakeCallTypeAdapter) reads and writes it.
 */
enum class TriggerFakeCallType(override val value: Int) : WireEnum {
    TRIGGER_FAKE_CALL_TYPE_NONE(0),
    TRIGGER_FAKE_CALL_TYPE_MANUAL(1),
    TRIGGER_FAKE_CALL_TYPE_REISSUE(2);

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val ADAPTER: ProtoAdapter<TriggerFakeCallType> =
            TriggerFakeCallTypeAdapter(TriggerFakeCallType::class, Syntax.PROTO_3, TRIGGER_FAKE_CALL_TYPE_NONE) as ProtoAdapter<TriggerFakeCallType>
    }
}
