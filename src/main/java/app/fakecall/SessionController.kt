package app.fakecall

import app.di.SessionCache
import app.events6.AppServices
import app.util3.AppUtils
import app.util3.Logger2
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.koin.core.qualifier.StringQualifier

/**
 * Session-scoped cache. The idle worker and `payments` (from the AppServices
 * locator) are both resolved lazily.
 */
class SessionController(
    val ownerScope: CoroutineScope,
) : SessionCache {
    /**
     * The instance the joint-service registry (RalraTia) creates for SessionCache lookups, such as
     * LoginFlow's: it owns a scope of its own, as the session scope's one is Koin's.
     */
    constructor() : this(kotlinx.coroutines.MainScope())

    companion object {
        @JvmField
        val TAG = StringQualifier(AppUtils.unscramble("AeiFarcyeCvigeilaeTltkvSrglerc"))
    }

    /**
     * Volatile so a write from one thread is visible to other threads reading alive.
     */
    @Volatile
    var alive: Boolean = true
    val idleWorker by lazy(SessionControllerFactory)
    /**
     * Read from the locator on first access, then cached for this instance's lifetime.
     */
    val payments by lazy(SessionLookupFactory)
    /**
     * LinkedHashSet keeps handlers in insertion order and ignores duplicates.
     */
    val exitHandlers = LinkedHashSet<ExitHandler>()
    /**
     * Only logs; alive and exitHandlers are left as they are.
     */
    override fun clear() {
        Logger2.instance.d(AppUtils.unscramble("AeiFarcyeCvigeilaeTltkvSrglerc"), AppUtils.unscramble("crencoli rf am") + this)
    }

    init {
        Logger2.instance.d(AppUtils.unscramble("AeiFarcyeCvigeilaeTltkvSrglerc"), AppUtils.unscramble("int i") + this)
    }
    // Idle worker: bounded parallelism(1), created lazily.

    object SessionControllerFactory : () -> CoroutineDispatcher {
        override fun invoke(): CoroutineDispatcher {
            // Tasks on this dispatcher run one at a time on Default's threads, so work queued here
            // never overlaps.
            return Dispatchers.Default.limitedParallelism(1)
        }
    }
    // Resolves payments from the AppServices locator.

    object SessionLookupFactory : () -> Any? {
        override fun invoke(): Any? {
            return AppServices.holder.payments
        }
    }
}
