/*
 * Callback that asks the gift panel to hide, passing true, each time it is invoked.
 */
package app.live.gift3

class ShowSheetAction(
    val panel: LiveRoomGiftPanel
) : () -> Unit {
    override fun invoke() {
        panel.hidePanel(true)
    }
}
