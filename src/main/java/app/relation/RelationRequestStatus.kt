package app.relation

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Wire enum of a relation request's status (RelationRequest.status). Only the proto3 default
 * RELATION_REQUEST_STATUS_NONE (wire number 0, left off the wire) is named by the code; numbers the app does not know
 * decode to null and the message keeps its default.
 */
enum class RelationRequestStatus(
    override val value: Int,
) : WireEnum {
    RELATION_REQUEST_STATUS_NONE(0),
    ;

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<RelationRequestStatus> = object : EnumAdapter<RelationRequestStatus>(RelationRequestStatus::class, Syntax.PROTO_3, RELATION_REQUEST_STATUS_NONE) {
            override fun fromValue(value: Int): RelationRequestStatus? = RelationRequestStatus.fromValue(value)
        }

        @JvmStatic
        fun fromValue(value: Int): RelationRequestStatus? = entries.firstOrNull { it.value == value }
    }
}
