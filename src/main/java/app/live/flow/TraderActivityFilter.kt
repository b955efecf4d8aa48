/*
 * Predicate that accepts an activity only when it is a HomeActivity.
 */
package app.live.flow

import android.app.Activity
import app.home.HomeActivity

internal object TraderActivityFilter : (Activity) -> Boolean {
    override fun invoke(activity: Activity): Boolean {
        return activity is HomeActivity
    }
}
