package app.live.match2

import android.view.View
import app.util3.ViewClicks

/** MatchFragment's skip label: skips the intro and shows the users at once. */
class AfterCallActionFollowData2(private val view: View, private val fragment: MatchFragment) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        ViewClicks.disableClickBriefly(view)
        if (fragment.state != MatchFragment.STATE_SHOWING_USERS) {
            fragment.setState(MatchFragment.STATE_SHOWING_USERS)
            fragment.startProgress(12L)
        }
    }
}
