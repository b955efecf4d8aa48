package events2

/** Hands an event on to the listener behind it: the event's name, its category and an optional payload. */
interface EventSource {
    fun emit(name: String, category: String, payload: Any?)
}
