package tracking

import app.analytics2.EventTracker
import app.util3.AppUtils

/** A page's event reports: an analytics2 EventTracker event of the given type for the page. */
object BaseMessage {
    @JvmStatic
    fun report(eventType: String, page: String) {
        EventTracker.logSimpleEvent(eventType, page, AppUtils.unscramble(""))
    }
}
