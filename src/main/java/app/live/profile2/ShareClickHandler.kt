package app.live.profile2

import android.view.View
import com.normetra.lib.ralratia.RalraTia.ServiceLocator
import app.live.audit2.LiveRoomController

class ShareClickHandler(
    private val userCardFragment: UserCardFragment
) : Function1<View, Unit> {

    override fun invoke(view: View) {
        // A detached fragment has no activity, so the click does nothing. The share uses the
        // userId argument, not the loaded userInfo.
        userCardFragment.getActivity()?.let { activity ->
            // The controller's share sheet, with the user id as the text shared and copied.
            ServiceLocator.getService(LiveRoomController::class.java)
                .shareContent(activity, userCardFragment.userId, userCardFragment.userId)
        }
    }
}
