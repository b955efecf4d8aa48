/*
 * Draws the text label for one category row. The category's labelResId is resolved to a string and
 * passed to ContactResult.text with padding of 10 and 8, the default avatar color, text size 13
 * and the current theme's text style.
 */
package app.live.gamepanel

import androidx.compose.runtime.kO
import app.chat.compose.GameInviteController
import app.live.room5.RoomMode
import assets.AssetOpener
import avatar.AvatarState
import contact.ContactResult
import ftp.DeviceLocaleHelper

internal class GameRowContent(private val category: RoomMode) :
  (GameInviteController, kO, Int) -> Unit {
  override fun invoke(scope: GameInviteController, cc: kO, flags: Int) {
    // Skips drawing, after calling cc.xK(), only when flag bits 1 and 16 read exactly 16 and
    // cc.hW() returns true.
    if ((flags and 0x11) == 16 && cc.hW()) {
      cc.xK()
      return
    }
    val label = kotlin.jvm.internal.kg_2.v3(category.labelResId, cc)
    val theme = DeviceLocaleHelper.currentTheme(cc).textStyle
    ContactResult.text(
      label,
      androidx.compose.foundation.layout.fy.aZ(androidx.compose.ui.aZ_2.aB.ab, 10, 8),
      AvatarState.defaultColor,
      AssetOpener.textSize(13),
      null, null, null, 0L,
      null,
      null, 0L,
      2,
      false,
      1, 0,
      null, theme,
      cc,
      3456, 3120, 55280
    )
  }
}
