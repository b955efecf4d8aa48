/*
 * Shows a centered dialog whose action button starts a remote request and closes the dialog once
 * that request leaves its loading state. On click, the service call is wrapped in a state holder.
 * Its data goes to a ProfileLaunchCallback bound to parentActivity and the dialog, and it runs in
 * parentActivity's lifecycle scope. activity only supplies the inflated view and hosts the dialog.
 */
package app.upload2

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.api.FormBodyHolder
import app.events4.EventReporter
import app.live2.LiveApi
import app.network3.RemoteServiceFactory
import app.flowstate.FlowHolder
import app.live.dispatch.toStateHolder
import app.storage.ActivityUtils
import app.ui2.DialogHelper
import app.util3.AppUtils
import app.util3.DialogFactory
import app.util3.ViewClicks
import com.normetra.app.live.R
import com.normetra.lib.images.InflaterProvider
import kotlinx.coroutines.CoroutineStart

class DialogShower(private val activity: Activity, private val parentActivity: Activity) {
    fun show() {
        val dialogView = InflaterProvider.from(activity).inflate(R.layout.p3p, null)
        val dialog = DialogFactory.createCenteredDialog(activity, dialogView, false, false, false, false, false, false, 0f, 508)

        val actionButton = dialogView.findViewById<TextView>(R.id.j_j)
        ViewClicks.setDebouncedClick(actionButton) {
            actionButton.setTag(true)
            val callback = ProfileLaunchCallback(parentActivity, dialog)
            val apiCall = toStateHolder(RemoteServiceFactory.getService(LiveApi::class.java, true, true).getAnchorRecoChatRoom(
                FormBodyHolder.emptyFormBody))
            apiCall.data.observe(null, callback)
            // Any state other than LOADING, success or failure alike, dismisses the dialog, so it
            // stays open only while the request runs.
            val dismissAction: (FlowHolder.State) -> Unit = { if (it != FlowHolder.State.LOADING) dialog.dismiss() }
            apiCall.state.observe(null, dismissAction)
            // parentActivity must be a FragmentActivity; otherwise this cast throws on click,
            // after both observers are already attached.
            apiCall.launch(app.lifecycle.LifecycleScopes.scopeOf(parentActivity as FragmentActivity), CoroutineStart.DEFAULT)
            DialogHelper.notifyDismissed(apiCall)
        }

        dialog.setOnDismissListener(TextViewDismissListener(actionButton))

        // A destroyed activity gets neither the dialog nor the show event.
        if (!ActivityUtils.isDestroyed(activity)) {
            dialog.show()
            EventReporter.reportPair(AppUtils.unscramble("show"), AppUtils.unscramble(""))
        }
    }
}
