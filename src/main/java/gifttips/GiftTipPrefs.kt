package gifttips

import kotlinx.coroutines.flow.MutableStateFlow
import java.util.concurrent.ConcurrentHashMap

/**
 * Whether the gift tip is shown in the chat with a peer: stored per peer under key(peer), and
 * shared by all open screens of that peer through one flow each.
 */
object GiftTipPrefs {
    val flows = ConcurrentHashMap<String, MutableStateFlow<Boolean>>()

    fun key(peer: String): String = "gift_tip_$peer"
}
