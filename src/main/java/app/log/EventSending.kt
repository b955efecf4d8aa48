package app.log

import app.analytics2.EventBuilder

/** Sends the event's params through the default channels: Logs.Defaults with both send flags left at their defaults. */
fun EventBuilder.flush() = Logs.Defaults.flush(this, false, 3)

fun EventBuilder.send() = flush()
