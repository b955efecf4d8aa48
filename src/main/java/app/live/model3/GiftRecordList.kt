/*
 * Pairs a list of GiftRecord values with a nullable RoomTimer owner.
 */
package app.live.model3

import app.live.model.RoomTimer

data class GiftRecordList (
    val records: List<GiftRecord>,
    val owner: RoomTimer?
)
