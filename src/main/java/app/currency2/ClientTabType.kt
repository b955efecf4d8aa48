package app.currency2

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Wire enum of the client's home tab (RoomTabInfo.clientTabType). NONE is the proto3 identity 0,
 * then live, party and follow in the order of the home tabs.
 */
enum class ClientTabType(
  override val `value`: Int,
) : WireEnum {
  CLIENT_TAB_TYPE_NONE(0),
  CLIENT_TAB_TYPE_LIVE(1),
  CLIENT_TAB_TYPE_PARTY(2),
  CLIENT_TAB_TYPE_FOLLOW(3),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ClientTabType> =
        object : EnumAdapter<ClientTabType>(ClientTabType::class, Syntax.PROTO_3, CLIENT_TAB_TYPE_NONE) {
          override fun fromValue(`value`: Int): ClientTabType? = entries.firstOrNull { it.value == `value` }
        }
  }
}
