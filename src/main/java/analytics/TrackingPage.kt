package analytics

// The page key that BonusTaskFragment hands to CallStats.reportList when its page shows.
// The key is the snake case of its name.

enum class TrackingPage(private val key: String) {
    ANCHOR_TASK("anchor_task");

    fun value(): String = key
}

enum class TrackingTab(private val key: String) {
    ANCHOR_TASK_TAB("anchor_task_tab");

    fun value(): String = key
}
