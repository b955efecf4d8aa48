package tracking

import app.events4.EventReporter

/**
 * The summon dialogs' reports of an action ("show", a click) with the summoner's uid: the bell
 * layout reports as its close does (EventReporter.reportTransitionEvent, SummonDismissAction), the
 * summon layout as its close and accept do (EventReporter.reportColorEvent).
 */
object SummonTracker {
    @JvmStatic
    fun trackBell(action: String, uid: String) = EventReporter.reportTransitionEvent(action, uid)

    @JvmStatic
    fun trackSummon(action: String, uid: String) = EventReporter.reportColorEvent(action, uid)
}
