package photowall

import android.view.View

/**
 * LiveTabFragment's click action on its match container: a tap there is taken by the container
 * and goes no further, so it does not reach the tab pages under the match panel. Holds no state.
 */
object ProfitMsgInfo : (View) -> Unit {
    override fun invoke(view: View) = Unit
}
