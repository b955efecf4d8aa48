/*
 * On a click, reports a click event under its own event name, then passes guideName to
 * CountdownCallback.start, as OpenLinkAction does without reporting.
 */
package app.game.actions

import android.view.View
import app.analytics2.EventBuilder
import app.log.Logs
import app.upload2.CountdownCallback
import app.util3.unscramble

class SecondaryClickAction(private val owner: GameTabFragment) : (View?) -> Unit {
    override fun invoke(view: View?) {
        val raw = "clcki"
        val payload = raw.unscramble()
        val event = EventBuilder("grndmkiegtiawna_e_g".unscramble())
        event.putParam("e_otncneaivt".unscramble(), payload)
        Logs.report(event)

        CountdownCallback.start(owner.requireActivity(), owner.guideName)
    }
}
