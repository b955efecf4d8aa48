package app.live.audit

import app.live.content.LiveWallAdapter
import app.room.RoomEvent

/**
 * The live wall's show reports (LiveWallFragment2): of the rows on screen, [reportedItems] were
 * reported in this visibility pass, [pendingItems] wait for their picture to load. Both sets are
 * replaced on each pass.
 */
class LiveWallFragment2Holder(val adapter: LiveWallAdapter) {
    var pendingItems: MutableSet<RoomEvent> = LinkedHashSet()

    var reportedItems: MutableSet<RoomEvent> = LinkedHashSet()
}
