/*
 * Ends the connection through LiveApi and dismisses the controller's dialog when the result
 * arrives. The request runs in the lifecycle scope while a dialog is shown for it, and a quick
 * event is reported.
 */
package app.live.room4

import app.api.FormBodyHolder
import app.live2.LiveApi
import app.events4.EventReporter
import app.lifecycle.LifecycleScopes
import app.live.dispatch.toStateHolder
import app.ui2.DialogHelper
import app.util3.AppUtils
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineStart

class CallStartAction(val presenter: LiveCallController) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        val adapter = toStateHolder(LiveApi.instance.endConnect(FormBodyHolder.emptyFormBody))
        // Registered before the launch below, so the dismiss observer is in place when the request
        // starts.
        adapter.data.observe(null, DismissDialogAction(presenter))
        adapter.launch(LifecycleScopes.scopeOf(presenter.lifecycleOwner), CoroutineStart.DEFAULT)
        DialogHelper.showDialogIfAlive(adapter, presenter.context, null)
        EventReporter.reportQuickEvent(AppUtils.unscramble("clseo"))
    }
}
