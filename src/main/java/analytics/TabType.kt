package analytics

// The tab keys that LiveTabFragment's theme tabs and LiveWallFragment's pages hand to CallStats.
// Each key is the snake case of its name.

enum class TabType(val key: String) {
    PHOTO_TAB("photo_tab"),
    ANCHOR_LIVE_TAB("anchor_live_tab"),
    PARTY_TAB("party_tab")
}
