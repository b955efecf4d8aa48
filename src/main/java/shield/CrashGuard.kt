package shield

import app.util3.Logger2
import java.util.Collections
import java.util.WeakHashMap

/**
 * Keeps a failing part from failing again: an object or class whose call threw is recorded in
 * crashingObjects, and callers skip whatever is recorded there.
 */
object CrashGuard {
    @JvmField
    val crashingObjects: MutableSet<Any> = Collections.synchronizedSet(Collections.newSetFromMap(WeakHashMap<Any, Boolean>()))

    /** Records target as crashing and logs the throwable instead of letting it propagate. */
    @JvmStatic
    fun handleThrowable(target: Any, e: Throwable) {
        crashingObjects.add(target)
        Logger2.e(CrashGuard::class.java.simpleName, target.toString(), e)
    }
}
