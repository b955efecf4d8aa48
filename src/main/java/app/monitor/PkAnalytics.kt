package app.monitor

import app.analytics2.EventBuilder

/**
 * The PK panel's analytics: one event a reply, with the choice it made and the seat it was made
 * from.
 */
object PkAnalytics {
    @JvmStatic
    fun report(event: String, value: Int, seatText: String?) {
        val builder = EventBuilder(event)
        builder.put("value", value.toString())
        builder.put("seat", seatText)
        builder.flush()
    }
}
