/*
 * Click handler that stops the shared sound player, then emits a text-pair event through the
 * owner's view model. The clicked view is not used.
 */
package app.live.ui5

class StopSoundOnClick(private val owner: PrivateRoomCallFragment) : (android.view.View) -> Unit {
    override fun invoke(view: android.view.View) {
        com.netease.nim.base.common.sound.AVChatSoundPlayer.instance().stop()
        val viewModel = owner.viewModel
        val bus = viewModel
        bus.emitEvent(app.userdata.TextPair(app.util3.AppUtils.unscramble("e_ejelenetlvrac_cte")))
    }
}
