package app.crash

import app.util3.Logger2
import java.util.Collections
import java.util.WeakHashMap

/**
 * Guards the analytics code that catches its own failures: a class or instance whose call threw is
 * recorded, its error goes to the app's error log, and its callers skip it from then on (they check
 * the set first). failedClasses and disabledClasses are the one set under the names the callers use.
 */
object ErrorReporter {
    @JvmField
    val disabledClasses: MutableSet<Any> = Collections.synchronizedSet(Collections.newSetFromMap(WeakHashMap<Any, Boolean>()))

    @JvmField
    val failedClasses: MutableSet<Any> = disabledClasses

    @JvmStatic
    fun report(source: Any, error: Throwable) {
        disabledClasses.add(source)
        Logger2.e(ErrorReporter::class.java.name, source.toString(), error)
    }
}
