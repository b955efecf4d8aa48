package app.live.proto2

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Wire enum: the scene a gift-action request is made in. Its callers use only the proto3 identity 0.
 */
enum class GetGiftActionScene(
  override val `value`: Int,
) : WireEnum {
  GET_GIFT_ACTION_SCENE_NONE(0),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetGiftActionScene> =
        object : EnumAdapter<GetGiftActionScene>(GetGiftActionScene::class, Syntax.PROTO_3, GET_GIFT_ACTION_SCENE_NONE) {
          override fun fromValue(`value`: Int): GetGiftActionScene? = entries.firstOrNull { it.value == `value` }
        }
  }
}
