package analytics

/** The category an analytics event is filed under; code, the constant's name, goes out with the event. */
enum class EventCategory {
    TECHNOLOGY;

    val code: String get() = name
}
