package app.gift2

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Wire enum of the scene a gift send is made in (SendGiftSceneInfo.scene). Only its identity value is named here: it is
 * the zero that proto3 leaves off the wire. Another number decodes to null and the adapter reports it.
 */
enum class SendGiftScene(
  override val `value`: Int,
) : WireEnum {
  SEND_GIFT_SCENE_NONE(0),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SendGiftScene> =
        object : EnumAdapter<SendGiftScene>(SendGiftScene::class, Syntax.PROTO_3, SEND_GIFT_SCENE_NONE) {
          override fun fromValue(`value`: Int): SendGiftScene? = entries.firstOrNull { it.value == `value` }
        }
  }
}
