package app.relation

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Wire enum of a relation message's event (RelationMessage.event_type). Only the proto3 default
 * RELATION_EVENT_TYPE_NONE (wire number 0, left off the wire) is named by the code; numbers the
 * app does not know decode to null and the message keeps its default.
 */
enum class RelationEventType(
    override val value: Int,
) : WireEnum {
    RELATION_EVENT_TYPE_NONE(0),
    ;

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<RelationEventType> = object : EnumAdapter<RelationEventType>(RelationEventType::class, Syntax.PROTO_3, RELATION_EVENT_TYPE_NONE) {
            override fun fromValue(value: Int): RelationEventType? = RelationEventType.fromValue(value)
        }

        @JvmStatic
        fun fromValue(value: Int): RelationEventType? = entries.firstOrNull { it.value == value }
    }
}
