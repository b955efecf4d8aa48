package photowall

import com.normetra.app.live.lib_commons.model.pay.EventScene
import kotlinx.coroutines.CoroutineScope

/**
 * LiveTabFragment's answer to flag event 16387 (ClearDialogAction's request): the match panel is
 * shown with the given scene, so the next match is the free experience call.
 */
class ExperienceCallCoroutine(
    private val fragment: LiveTabFragment,
    private val scene: EventScene
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.updateRandomMatchFragment(true, scene)
    }
}
