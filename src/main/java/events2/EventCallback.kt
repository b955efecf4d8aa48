package events2

/** Receives a call screen's events: the event's name, its category and an optional payload. */
interface EventCallback {
    fun onEvent(name: String, category: String, payload: Any?)
}
