package live.ui.report

import androidx.lifecycle.ViewModel
import app.live.model4.ConfigHolder
import app.ui2.BoundedQueue

/**
 * The game-won hints that wait to be shown, one queue per mic seat, kept across the room screen's
 * recreation.
 */
class MicGameWonViewModel : ViewModel() {
    val queues: HashMap<Int, BoundedQueue<ConfigHolder>> = HashMap()
}
