package photowall

import android.view.View
import app.events5.EventBus
import state.AddMomentEvent

/**
 * LiveTabFragment's publish button (k0y). The app holds no moment-composing page, so the click
 * publishes the request on the bus as an AddMomentEvent, which the fragment answers by switching
 * to its moments tab (onAddMomentEvent).
 */
class PublishRequest(private val fragment: LiveTabFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        if (fragment.isAdded) EventBus.post(AddMomentEvent())
    }
}
