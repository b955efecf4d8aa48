/*
 * Binds a LuckyGiftCmd to the lucky-gift float view, passing isSelfRoom() and the current room
 * name to updateView; it skips binding if the view has another type.
 */
package app.live.gift2

import app.live.notify2.LuckyGiftCmd
import com.normetra.app.live.live.view.GiftWonFloatAnimView

class GiftWonBinder(
    private val controller: FloatAnimController,
    private val data: Any
) : () -> Unit {
    override fun invoke() {
        val view = controller.giftWonView as? GiftWonFloatAnimView ?: return
        val gift = data as LuckyGiftCmd
        view.updateView(gift, controller.isSelfRoom(), controller.viewModel.roomName)
    }
}
