/*
 * On each room snapshot, hides the entry icon when both notice and nickname are present, and
 * otherwise shows it according to hasGifts. A null snapshot changes nothing.
 */
package app.live.gift2

import app.room.model.RoomSnapshot
import app.storage.UiUtils

class VisibilityUpdater(private val presenter: GiftEntryPresenter) : (RoomSnapshot?) -> Unit {
    override fun invoke(snapshot: RoomSnapshot?) {
        snapshot?.let {
            if (it.notice != null && it.nickname != null) {
                UiUtils.setVisibleIfTrue(presenter.giftIcon, false)
            } else {
                UiUtils.setVisibleIfTrue(presenter.giftIcon, presenter.hasGifts)
            }
        }
    }
}
