package app.main.live.ui.home.host

import kotlinx.coroutines.flow.StateFlow

/**
 * An activity that shows a live room beside its other pages (the chat screen asks it whether the
 * live view is on screen now, to show the peer's live badge).
 */
interface LiveHostActivity {
    val isLiveShown: StateFlow<Boolean>
}
