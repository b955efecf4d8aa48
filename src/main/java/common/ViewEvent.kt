package common

/**
 * One-time hints (SettleFragment's hint 6): a hint is offered once per run of the app; the first
 * ask for an id answers true and marks it shown.
 */
object ViewEvent {
    private val shownHints = HashSet<Int>()

    @JvmStatic
    @Synchronized
    fun hasHint(id: Int): Boolean = shownHints.add(id)
}
