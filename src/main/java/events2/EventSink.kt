package events2

/** Takes the events that a call screen posts: the event's name, its category and an optional payload. */
interface EventSink {
    fun post(name: String, category: String, payload: Any?)
}
