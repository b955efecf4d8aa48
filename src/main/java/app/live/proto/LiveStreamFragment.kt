package app.live.proto

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Wire enum hiiu.CallScene, named LiveStreamFragment where CallInfo reads it: where a call was placed.
 * Only its identity value is named here: it is the zero that proto3 leaves off the wire. Another
 * number decodes to null and the adapter reports it.
 */
enum class LiveStreamFragment(
  override val `value`: Int,
) : WireEnum {
  CALL_SCENE_NONE(0),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<LiveStreamFragment> =
        object : EnumAdapter<LiveStreamFragment>(LiveStreamFragment::class, Syntax.PROTO_3, CALL_SCENE_NONE) {
          override fun fromValue(`value`: Int): LiveStreamFragment? = entries.firstOrNull { it.value == `value` }
        }
  }
}
