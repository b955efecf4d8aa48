package app.live.proto

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Wire enum hiiu.AnchorChangeAvatarNotifyType: the kind of an anchor's avatar notice (AvatarNotify.type).
 * Only its identity value is named here: it is the zero that proto3 leaves off the wire. Another
 * number decodes to null and the adapter reports it.
 */
enum class AnchorChangeAvatarNotifyType(
  override val `value`: Int,
) : WireEnum {
  ANCHOR_CHANGE_AVATAR_NOTIFY_NONE(0),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<AnchorChangeAvatarNotifyType> =
        object : EnumAdapter<AnchorChangeAvatarNotifyType>(AnchorChangeAvatarNotifyType::class, Syntax.PROTO_3, ANCHOR_CHANGE_AVATAR_NOTIFY_NONE) {
          override fun fromValue(`value`: Int): AnchorChangeAvatarNotifyType? = entries.firstOrNull { it.value == `value` }
        }
  }
}
