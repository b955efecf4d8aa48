package app.events7

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * A protocol enum: value is its number on the wire, and ADAPTER (EventTypeAdapter) reads and writes it.
 */
enum class EventType(override val value: Int) : WireEnum {
    EVENT_TYPE_NONE(0),
    EVENT_TYPE_USER_LOGIN(1);

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val ADAPTER: ProtoAdapter<EventType> =
            EventTypeAdapter(EventType::class, Syntax.PROTO_3, EVENT_TYPE_NONE) as ProtoAdapter<EventType>
    }
}
