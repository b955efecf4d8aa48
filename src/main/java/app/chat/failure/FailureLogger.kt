/*
 * Handles a possibly null failure message by starting a view-state coroutine in the chat panel's
 * lifecycle scope, then reporting the message and user type to the event reporter.
 */
package app.chat.failure

import app.events4.EventReporter
import app.ui.chat.search.panel.view.ChatPanel
import app.lifecycle.LifecycleScopes
import app.data.UserSession
import app.util3.AppUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class FailureLogger(val session: ChatPanel) : Function1<String?, Unit> {
    override fun invoke(message: String?) {
        // launch returns without waiting, so the report below is sent whether or not this
        // coroutine has run yet.
        LifecycleScopes.scopeOf(session).launch(block = ViewStateCoroutine(session, null) as suspend CoroutineScope.() -> Unit)

        EventReporter.report(
            AppUtils.unscramble("sherca"),
            AppUtils.unscramble("fail"),
            message,
            UserSession.getUserType()
        )
    }
}
