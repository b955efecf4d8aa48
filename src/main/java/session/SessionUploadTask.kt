package session

import app.analytics2.EventBuilder
import app.storage.KvStore
import kotlinx.coroutines.CoroutineScope
import monitor.SessionTimer
import kotlin.coroutines.Continuation

/**
 * Run once at start on the application scope: reports the foreground seconds that SessionTimer
 * counted in the previous session as an event and clears them for the new one. Nothing is sent
 * when the previous session counted none. (The arity and continuation parameters are those of the
 * coroutine form the application calls.)
 */
class SessionUploadTask(
    @Suppress("UNUSED_PARAMETER") arity: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val seconds = KvStore.getLong(SessionTimer.KEY_FOREGROUND_SECONDS)
        if (seconds <= 0L) return
        KvStore.putLong(0L, SessionTimer.KEY_FOREGROUND_SECONDS)
        val event = EventBuilder("session_duration")
        event.put("seconds", seconds.toString())
        event.flush()
    }
}
