package app.live.proto

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Wire enum of what a private room reports about its audio (proto package hiiu). NONE is the
 * proto3 identity 0, then sound on and sound off in the order the room control names them.
 */
enum class PrivateRoomAgoraReportAction(
  override val `value`: Int,
) : WireEnum {
  PRIVATE_ROOM_AUDIO_REPORT_ACTION_NONE(0),
  PRIVATE_ROOM_AUDIO_REPORT_ACTION_SOUND_ON(1),
  PRIVATE_ROOM_AUDIO_REPORT_ACTION_SOUND_OFF(2),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<PrivateRoomAgoraReportAction> =
        object : EnumAdapter<PrivateRoomAgoraReportAction>(PrivateRoomAgoraReportAction::class, Syntax.PROTO_3, PRIVATE_ROOM_AUDIO_REPORT_ACTION_NONE) {
          override fun fromValue(`value`: Int): PrivateRoomAgoraReportAction? = entries.firstOrNull { it.value == `value` }
        }
  }
}
