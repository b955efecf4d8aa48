package app.stats

/**
 * The pages that StatsReporter.reportClick names. Each key is the snake case of its name.
 */
enum class StatsPage(val key: String) {
    IM_TAB("im_tab"),
    ANCHOR_IM_TAB("anchor_im_tab"),
}
