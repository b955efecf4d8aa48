package analytics

/**
 * The event names of the follow page's reports (TabPageChangeListener's tab switch, sent through
 * CallStats). value is what goes out: the snake case of the name.
 */
enum class EventName(val value: String) {
    FOLLOW_TAB("follow_tab"),
}
