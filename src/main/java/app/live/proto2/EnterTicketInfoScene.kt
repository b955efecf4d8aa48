package app.live.proto2

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * A protocol enum: value is its number on the wire, and ADAPTER (EnterTicketInfoSceneAdapter) reads and writes it.
 */
enum class EnterTicketInfoScene(override val value: Int) : WireEnum {
    GET_ENTER_TICKET_INFO_SCENE_NONE(0),
    GET_ENTER_TICKET_INFO_SCENE_SMALL_WINDOW(1),
    GET_ENTER_TICKET_INFO_SCENE_AUTO_TICKET(2),
    GET_ENTER_TICKET_INFO_SCENE_ENTER_ROOM(3);

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val ADAPTER: ProtoAdapter<EnterTicketInfoScene> =
            EnterTicketInfoSceneAdapter(EnterTicketInfoScene::class, Syntax.PROTO_3, GET_ENTER_TICKET_INFO_SCENE_NONE) as ProtoAdapter<EnterTicketInfoScene>
    }
}
