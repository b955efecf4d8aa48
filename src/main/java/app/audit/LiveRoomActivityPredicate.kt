/*
 * Function object that reports whether an activity is a BaseLiveRoomActivity.
 */
package app.audit

import android.app.Activity
import app.live.room6.BaseLiveRoomActivity

object LiveRoomActivityPredicate : (Activity) -> Boolean {
    override fun invoke(activity: Activity): Boolean = activity is BaseLiveRoomActivity
}
