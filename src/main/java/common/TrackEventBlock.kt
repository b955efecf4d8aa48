package common

import app.analytics2.EventBuilder

/** Sends one analytics event named eventName, with the fields that block fills. */
fun trackEventBlock(eventName: String, block: (HashMap<String, String?>) -> Unit) {
    val fields = HashMap<String, String?>()
    block(fields)
    val event = EventBuilder(eventName)
    event.putAll(fields)
    event.send(false, false)
}
