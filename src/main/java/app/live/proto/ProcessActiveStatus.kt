package app.live.proto

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * A protocol enum: value is its number on the wire, and ADAPTER (ProcessActiveStatusAdapter) reads and writes it.
 */
enum class ProcessActiveStatus(override val value: Int) : WireEnum {
    PROCESS_ACTIVE_STATUS_NONE(0),
    PROCESS_ACTIVE_STATUS_FRONT(1),
    PROCESS_ACTIVE_STATUS_BACKGROUND(2);

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val ADAPTER: ProtoAdapter<ProcessActiveStatus> =
            ProcessActiveStatusAdapter(ProcessActiveStatus::class, Syntax.PROTO_3, PROCESS_ACTIVE_STATUS_NONE) as ProtoAdapter<ProcessActiveStatus>
    }
}
