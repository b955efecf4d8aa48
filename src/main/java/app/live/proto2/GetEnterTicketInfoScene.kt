package app.live.proto2

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Wire enum: the scene an enter-ticket request is made in. Its callers use only the proto3 identity 0.
 */
enum class GetEnterTicketInfoScene(
  override val `value`: Int,
) : WireEnum {
  GET_ENTER_TICKET_INFO_SCENE_NONE(0),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetEnterTicketInfoScene> =
        object : EnumAdapter<GetEnterTicketInfoScene>(GetEnterTicketInfoScene::class, Syntax.PROTO_3, GET_ENTER_TICKET_INFO_SCENE_NONE) {
          override fun fromValue(`value`: Int): GetEnterTicketInfoScene? = entries.firstOrNull { it.value == `value` }
        }
  }
}
