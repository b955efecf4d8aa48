package navigation

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.FragmentActivity
import com.normetra.app.live.diagnostics.MessageFilter

/**
 * The video room's back key (RoomActivity), as the voice room's: the callback takes every back
 * press, so the activity never finishes by itself, and posts 4117 in its place. [activity] is the
 * room the callback is registered for.
 */
class BackPressHandler(private val activity: FragmentActivity) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        MessageFilter.postEvent(4117, null)
    }
}
