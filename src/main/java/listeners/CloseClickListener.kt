package listeners

import android.app.Activity
import android.view.View

/** The close button of a rank page (UserTopFansRankActivity): closes the page. */
class CloseClickListener(private val activity: Activity) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.finish()
    }
}
