package app.live.audit

import events.EventState
import kotlinx.coroutines.flow.StateFlow

/**
 * Reloads [fragment]'s theme tabs each time the live config stores new themes; the state's
 * value from before any store (no themes) is skipped. Collects until the caller's scope ends.
 */
suspend fun StateFlow<EventState>.eventsReceived(fragment: LiveTabFragment) {
    collect { state ->
        if (state.themes != null) fragment.getViewModel().loadPrivateRoom()
    }
}
