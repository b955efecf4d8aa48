package app.protocol

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Wire enum of the users a change-app-icon popup is meant for (PopupMessage.changeAppIconCrowd).
 * Only its identity value is named here: it is the zero that proto3 leaves off the wire. Another
 * number decodes to null and the adapter reports it.
 */
enum class ChangeAppIconCrowd(
  override val `value`: Int,
) : WireEnum {
  CHANGE_APP_ICON_CROWD_NONE(0),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ChangeAppIconCrowd> =
        object : EnumAdapter<ChangeAppIconCrowd>(ChangeAppIconCrowd::class, Syntax.PROTO_3, CHANGE_APP_ICON_CROWD_NONE) {
          override fun fromValue(`value`: Int): ChangeAppIconCrowd? = entries.firstOrNull { it.value == `value` }
        }
  }
}
