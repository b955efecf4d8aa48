/*
 * Holds a shared AtomicBoolean flag that starts as false, plus a private supplier that creates a
 * new cached thread pool each time it is invoked.
 */
package app.guard

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean

object RuntimeGuard {
    @JvmField
    val initialized = AtomicBoolean(false)
    private val threadPoolSupplier: () -> ExecutorService = {
        Executors.newCachedThreadPool()
    }
}
