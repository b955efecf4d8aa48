/*
 * Handles a Boolean: true reveals the anchor's cover through revealPanel, and false shows the
 * avatar panel unless the view is in PK.
 */
package app.live.room3

class RoomReadyObserver(@JvmField val anchorView: LiveAnchorView) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        if (p1 as Boolean) {
            LiveAnchorView.revealPanel(anchorView)
        } else if (!anchorView.pkLive) {
            anchorView.showAvatarPanel()
        }
    }
}
