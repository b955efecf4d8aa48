package session

/**
 * The report session of a page visit: a page renews it on entry (VipCardActivity.initPresenter),
 * so the visit's events share one start time.
 */
object ReportSession {
    @Volatile
    var startedAt: Long = 0L
        private set

    @JvmStatic
    fun refresh() {
        startedAt = System.currentTimeMillis()
    }
}
