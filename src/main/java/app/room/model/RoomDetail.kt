/*
 * Room details record whose timing fields and seats are var, so they can change after
 * construction.
 */
package app.room.model

import app.util3.AppUtils

data class RoomDetail(
    val roomId: Long = 0L,
    val ownerId: Long = 0L,
    var startTime: Long = 0L,
    var endTime: Long = 0L,
    var duration: Long = 0L,
    val ranks: List<RankEntry> = emptyList(),
    var seats: List<MicSeat> = emptyList(),
    val guests: List<RankEntry> = emptyList(),
    val timeLimit: Long = 0L,
    val roomType: Int = 0,
    val status: Int = 0,
) {
    /**
     * roomType 2 and roomType 3 each get their own label, and any other value, including the
     * default 0, gets the third.
     */
    fun typeName(): String = when (roomType) {
        2 -> AppUtils.unscramble("cdunwoton")
        3 -> AppUtils.unscramble("przei")
        else -> AppUtils.unscramble("auomnauclict")
    }
}
