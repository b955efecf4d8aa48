package app.live.room4

import app.api.FormBodyHolder
import app.coroutines.LaunchMode
import app.currency.CurrencyType
import app.events4.EventReporter
import app.lifecycle.LifecycleScopes
import app.live.dispatch.CallDispatcher
import app.ui2.DialogHelper
import app.util3.AppUtils
import kotlin.jvm.internal.Lambda

class CallStartAction(val presenter: LiveCallController) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        val adapter = CallDispatcher.adapt(CurrencyType.getInstance().request(FormBodyHolder.emptyFormBody))
        // On success the presenter's dialog is dismissed. The event below is reported when the
        // request starts, not when it finishes.
        adapter.success.observe(null, DismissDialogAction(presenter))
        adapter.launchIn(LifecycleScopes.scopeOf(presenter.lifecycleOwner), LaunchMode.DEFAULT)
        DialogHelper.bindLoading(adapter, presenter.context, null)
        EventReporter.reportQuickEvent(AppUtils.unscramble("clseo"))
    }
}
