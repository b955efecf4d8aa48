package app.live.proto2

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * A protocol enum: value is its number on the wire, and ADAPTER (NewUserPartyRoomTaskCodeAdapter) reads and writes it.
 */
enum class NewUserPartyRoomTaskCode(override val value: Int) : WireEnum {
    NEW_USER_PARTY_ROOM_TASK_CODE_NONE(0),
    NEW_USER_PARTY_ROOM_TASK_CODE_TAKE_MIC(1),
    NEW_USER_PARTY_ROOM_TASK_CODE_FOLLOW_ROOM(2),
    NEW_USER_PARTY_ROOM_TASK_CODE_GIVE_GIFT(3);

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val ADAPTER: ProtoAdapter<NewUserPartyRoomTaskCode> =
            NewUserPartyRoomTaskCodeAdapter(NewUserPartyRoomTaskCode::class, Syntax.PROTO_3, NEW_USER_PARTY_ROOM_TASK_CODE_NONE) as ProtoAdapter<NewUserPartyRoomTaskCode>
    }
}
