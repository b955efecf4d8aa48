/*
 * Takes a JSON payload and picks an action from its type field. Each action opens a dialog on the
 * current activity inside that activity's lifecycle coroutine scope.
 */
package app.upload2

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.coroutineScope
import app.storage.ActivityUtils
import app.util3.ActivityStack
import app.util3.AppUtils
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

object NotificationRouter : (JsonObject?) -> Unit {
    override fun invoke(payload: JsonObject?) {
        // If the payload is null or has no such field, type is null and no branch matches, so
        // nothing happens.
        val type = payload?.get(AppUtils.unscramble("type"))?.asString

        when (type) {
            "goto_room" -> {
                val activity = ActivityStack.currentActivity
                // The launch is skipped when there is no current activity or it is already dead.
                // The lifecycle scope cancels the work if the activity is destroyed.
                if (activity != null && !ActivityUtils.isDead(activity)) {
                    (activity as FragmentActivity).lifecycle.coroutineScope.launch { DialogShower(activity, activity).show() }
                }
            }
            "live" -> {
                val activity = ActivityStack.currentActivity
                if (activity != null && !ActivityUtils.isDead(activity)) {
                    (activity as FragmentActivity).lifecycle.coroutineScope.launch(block = ActionDialogTask(activity, activity, null) as suspend CoroutineScope.() -> Unit)
                }
            }
        }
    }
}
