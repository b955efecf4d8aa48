package base

import crash.CrashReporter
import crash.LocalCrashReporter
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The start-time job of the crash reporter, run on the application scope after the reporter has
 * started: the crash records that earlier runs left are written to the log. (The arity and
 * continuation parameters are those of the compiled coroutine form that the application calls.)
 */
class CrashReporterTask(
    private val reporter: CrashReporter,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (reporter as? LocalCrashReporter)?.flushPending()
    }
}
