package app.quabemex

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Wire enum of proto package mall. NONE 0 and BS 1, the scene codes QuabeMexFetcher maps.
 */
enum class QuabeMexScene(
  override val `value`: Int,
) : WireEnum {
  GET_MALL_INFO_SCENE_NONE(0),
  GET_MALL_INFO_SCENE_BS(1),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<QuabeMexScene> =
        object : EnumAdapter<QuabeMexScene>(QuabeMexScene::class, Syntax.PROTO_3, GET_MALL_INFO_SCENE_NONE) {
          override fun fromValue(`value`: Int): QuabeMexScene? = entries.firstOrNull { it.value == `value` }
        }
  }
}
