package app.attribution.coroutine

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Launched by AttributionManager.setListener when a raw attribution JSON is already held: it is
 * processed again, so the new listener hears of the stored attribution.
 */
class ResumeCoroutine(
    private val manager: AttributionManager,
    @Suppress("unused") private val completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        manager.processAttribution()
    }
}
