/*
 * On a click, reports a click event through Logs, opens WebPayActivity on its homePage, then sets
 * EventBus.ready to false.
 */
package app.game.actions

import android.view.View
import app.analytics2.EventBuilder
import app.call.state.EventBus
import app.main.home.ui.entry.WebPayActivity
import app.log.Logs
import app.util3.unscramble

class OpenRulesAction(private val owner: GameTabFragment) : (View?) -> Unit {
    override fun invoke(view: View?) {
        val raw = "clcki"
        val eventval = raw.unscramble()
        val event = EventBuilder("dnodomi".unscramble())
        event.putParam("e_otncneaivt".unscramble(), eventval)
        // Reporting comes first, so the event is logged even if requireActivity throws for a
        // detached fragment.
        Logs.report(event)

        WebPayActivity.Launcher.start(owner.requireActivity(), WebPayActivity.homePage)
        EventBus.ready = false
    }
}
