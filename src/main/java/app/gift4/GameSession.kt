package app.gift4

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Wire enum GiftHiddenType, named GameSession where GiftHiddenInfo.type reads it. Only its identity value is named
 * here: it is the zero that proto3 leaves off the wire. Another number decodes to null and the
 * adapter reports it.
 */
enum class GameSession(
  override val `value`: Int,
) : WireEnum {
  GIFT_HIDDEN_TYPE_NONE(0),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GameSession> =
        object : EnumAdapter<GameSession>(GameSession::class, Syntax.PROTO_3, GIFT_HIDDEN_TYPE_NONE) {
          override fun fromValue(`value`: Int): GameSession? = entries.firstOrNull { it.value == `value` }
        }
  }
}
