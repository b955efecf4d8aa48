package calls

/** Times of the current one-to-one call, in epoch milliseconds; 0 while unknown. */
object CallTimes {
    /** When the call was accepted; the call timer prefers it when it rebuilds the wait time. */
    @JvmField
    var acceptedAt: Long = 0L
}
