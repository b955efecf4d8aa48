package app.game.actions

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The reload that GameTabFragment.onResume starts on IO: the page's lobby, guide and balances come
 * again through the fragment's loadContent, on the main thread that its views need.
 */
class ResumeRefreshTask(
    private val fragment: GameTabFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.Main) { fragment.loadContent() }
    }
}
