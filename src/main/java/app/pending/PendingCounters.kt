package app.pending

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

/**
 * Billing flows launched and not answered yet, per PurchaseManager tag: PurchaseManager counts a
 * launch up, PurchaseUpdateListener counts an answer down.
 */
object PendingCounters {
    @JvmField
    val pendingCounts = ConcurrentHashMap<String, AtomicInteger>()

    /** Forgets every pending launch. */
    @JvmStatic
    fun reset() = pendingCounts.clear()
}
