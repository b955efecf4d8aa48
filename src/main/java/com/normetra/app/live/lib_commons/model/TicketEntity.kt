package com.normetra.app.live.lib_commons.model

/**
 * A room's ticket as the local ticket table stores it (TicketInsertAdapter binds liveId, fSec,
 * lastStartTs, wSec, uid and invalid, in that order): fSec is the free watching time and wSec the time
 * watched so far, both in milliseconds, and lastStartTs when the current stretch began. The other
 * fields live only while the room shows: sFlag while the timer counts, handle once the ticket was
 * shown for the spent free time, destroy once the room was left, and the room's price and mode.
 */
class TicketEntity(
    var liveId: String?,
    var fSec: Int,
    var lastStartTs: Long,
    var wSec: Int,
    var uid: String?,
    var isInvalid: Boolean,
) {
    /** A ticket first met in a room: freeMs of free time, none of it watched yet. */
    constructor(liveId: String?, freeMs: Int) : this(liveId, freeMs, 0L, 0, null, false)

    var sFlag: Boolean = false
    var handle: Boolean = false
    var destroy: Boolean = false
    var haveFree: Boolean = false
    var ticketCoin: Int = 0
    var isAuto: Boolean = false

    /** Starts the ticket over: nothing watched, valid again, and not yet shown. */
    fun reset() {
        wSec = 0
        lastStartTs = 0L
        isInvalid = false
        handle = false
    }

    /** Takes freeMs as the free time and tells whether some of it is still left to watch. */
    fun remainingTime(freeMs: Int): Boolean {
        fSec = freeMs
        return wSec < fSec
    }
}
