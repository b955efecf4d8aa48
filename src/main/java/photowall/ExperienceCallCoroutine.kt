package photowall

import com.normetra.app.live.lib_commons.model.pay.EventScene

/**
 * LiveTabFragment's answer to flag event 16387 (ClearDialogAction's request), run in its
 * lifecycle scope: the match panel is shown with the given scene, so the next match is the free
 * experience call.
 */
fun ExperienceCallCoroutine(fragment: LiveTabFragment, scene: EventScene) {
    fragment.updateRandomMatchFragment(true, scene)
}
