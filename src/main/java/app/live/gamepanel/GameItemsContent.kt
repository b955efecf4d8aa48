/*
 * Renders one entry of the category list. For the given index it looks up the category and checks
 * it against the state's selected category, then hands ChatController a selectable item with a
 * click action and a GameRowContent label. Flag bits are filled in from calls on cc before the
 * body runs. The click action is kept across calls until the selection check reports a change.
 */
package app.live.gamepanel

import androidx.compose.runtime.kO
import app.live.room5.RoomMode
import app.util3.AppUtils
import chat.ChatController
import lambdas.ComposableLambdas
import message.BaseMessage

internal class GameItemsContent(
  private val categories: List<RoomMode>,
  private val state: GameListState,
) : (BaseMessage, Int, kO, Int) -> Unit {
  override fun invoke(scope: BaseMessage, index: Int, cc: kO, flags: Int) {
    var flags = flags
    AppUtils.unscramble("C82z.212Ll882sn8y46k7D@#a:taLm")
    // Bits 2 and 4 (mask 6) are set only when the caller left both clear; the cc.Ad result picks
    // 4, otherwise 2. For example, flags 0 with a true result gives 4.
    val scopeFlags = if ((flags and 6) == 0) {
      flags or if (cc.Ad(scope)) 4 else 2
    } else {
      flags
    }
    // The index gets the same treatment on mask 0x30, choosing 32 or 16.
    val indexFlags = if ((flags and 0x30) == 0) {
      scopeFlags or if (cc.aZ(index)) 32 else 16
    } else {
      scopeFlags
    }
    flags = indexFlags
    // With mask 0x93 (147), the value 146 means bits 2, 16 and 128 are set and bit 1 is clear. The
    // comparison result is the second argument.
    if (cc.iz(flags and 1, (flags and 0x93) != 146)) {
      // index must lie inside categories, or this throws.
      val category = categories[index]
      cc.Cs(-174743754)
      val isSelected = state.selectedCategory == category
      val modifier = androidx.compose.foundation.layout.iu.y
      cc.Cs(410008249)
      val invalid = cc.ab(isSelected)
      var rememberedValue = cc.pX()
      // A new HiddenToastAction is built when the selection check reports invalid, or when the
      // stored value equals kO.aB.y.
      if (invalid || rememberedValue == kO.aB.y) {
        rememberedValue = HiddenToastAction(isSelected)
        cc.jv(rememberedValue)
      }
      val onClick = rememberedValue as () -> Unit
      cc.v3()
      ChatController.selectableItem(
        modifier,
        onClick, isSelected,
        ComposableLambdas.of(
          -1284151640, GameRowContent(category), cc),
        cc, 0xC06, 0)
      cc.v3()
      return
    }
    cc.xK()
  }
}
