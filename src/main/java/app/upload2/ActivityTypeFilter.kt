/*
 * Predicate that accepts an activity only when it is a LiveRoomActivity or subclass.
 */
package app.upload2

import android.app.Activity
import app.live.call.voice.LiveRoomActivity

internal object ActivityTypeFilter : (Activity) -> Boolean {
    override fun invoke(activity: Activity): Boolean {
        return activity is LiveRoomActivity
    }
}
