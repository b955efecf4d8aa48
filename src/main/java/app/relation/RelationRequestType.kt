package app.relation

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Wire enum of a relation request's type (RelationRequest.requestType). Only the proto3 default
 * RELATION_REQUEST_TYPE_NONE (wire number 0, left off the wire) is named by the code; numbers the app does not know
 * decode to null and the message keeps its default.
 */
enum class RelationRequestType(
    override val value: Int,
) : WireEnum {
    RELATION_REQUEST_TYPE_NONE(0),
    ;

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<RelationRequestType> = object : EnumAdapter<RelationRequestType>(RelationRequestType::class, Syntax.PROTO_3, RELATION_REQUEST_TYPE_NONE) {
            override fun fromValue(value: Int): RelationRequestType? = RelationRequestType.fromValue(value)
        }

        @JvmStatic
        fun fromValue(value: Int): RelationRequestType? = entries.firstOrNull { it.value == value }
    }
}
