package app.gift4

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Wire enum of the scene a gift was sent in (GiftMessage.scene). Only its identity value is named here: it is the zero that
 * proto3 leaves off the wire. Another number decodes to null and the adapter reports it.
 */
enum class GiftScene(
  override val `value`: Int,
) : WireEnum {
  GIFT_SCENE_NONE(0),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GiftScene> =
        object : EnumAdapter<GiftScene>(GiftScene::class, Syntax.PROTO_3, GIFT_SCENE_NONE) {
          override fun fromValue(`value`: Int): GiftScene? = entries.firstOrNull { it.value == `value` }
        }
  }
}
