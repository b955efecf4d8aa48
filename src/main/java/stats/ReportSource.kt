package stats

// The page, tab and scene keys FollowGirlFragment hands to CallStats.reportList when the follow
// list shows. Each key is the snake case of its name.

enum class ReportSource(val key: String) {
    FOLLOW_GIRL("follow_girl"),
}

enum class ReportTab(val key: String) {
    FOLLOW_TAB("follow_tab"),
}

enum class ReportType(val key: String) {
    FOLLOW_GIRL("follow_girl"),
}
