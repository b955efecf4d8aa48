package app.stats

/**
 * The sections of a page that StatsReporter.reportClick names. Each key is the snake case of its
 * name.
 */
enum class StatsSection(val key: String) {
    IM_LIST("im_list"),
    CHAT_LIST("chat_list"),
    CALL_HISTORY_LIST("call_history_list"),
}
