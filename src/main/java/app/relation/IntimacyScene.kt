package app.relation

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Wire enum: the scene an intimacy request is made in. Its callers use only the proto3 identity 0.
 */
enum class IntimacyScene(
  override val `value`: Int,
) : WireEnum {
  INTIMACY_SCENE_NONE(0),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<IntimacyScene> =
        object : EnumAdapter<IntimacyScene>(IntimacyScene::class, Syntax.PROTO_3, INTIMACY_SCENE_NONE) {
          override fun fromValue(`value`: Int): IntimacyScene? = entries.firstOrNull { it.value == `value` }
        }
  }
}
