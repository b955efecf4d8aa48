package listeners

import android.app.Activity
import android.view.View

/**
 * The signed-in user's header image on a rank page (UserTopFansRankActivity): closes the page, as
 * the same image does on the sibling UserTopIdolRankActivity.
 */
class HeaderClickListener(private val activity: Activity) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.finish()
    }
}
