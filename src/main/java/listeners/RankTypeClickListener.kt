package listeners

import android.view.View
import com.normetra.app.live.internal.activity.user.UserTopFansRankActivity

/**
 * The rank-type tab of UserTopFansRankActivity: loads the first page of the other rank type. The
 * page knows type 0 and one other (its tab shows t53 for 0, t52 for any other); 1 is that other
 * type here. The page stores the new type only once the answer arrives.
 */
class RankTypeClickListener(private val activity: UserTopFansRankActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.loadRankPage(0, if (activity.rankType == 0) 1 else 0)
    }
}
