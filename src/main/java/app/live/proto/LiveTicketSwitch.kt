package app.live.proto

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * A protocol enum: value is its number on the wire, and ADAPTER (LiveTicketSwitchAdapter) reads and writes it.
 */
enum class LiveTicketSwitch(override val value: Int) : WireEnum {
    LIVE_TICKET_SWITCH_NONE(0),
    LIVE_TICKET_SWITCH_ON(1),
    LIVE_TICKET_SWITCH_OFF(2);

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val ADAPTER: ProtoAdapter<LiveTicketSwitch> =
            LiveTicketSwitchAdapter(LiveTicketSwitch::class, Syntax.PROTO_3, LIVE_TICKET_SWITCH_NONE) as ProtoAdapter<LiveTicketSwitch>
    }
}
