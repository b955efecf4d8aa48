package stats

// The page, tab and scene keys RandomMatchListFragment hands to CallStats.reportList when the
// photo wall shows. Each key is the snake case of its name.

enum class PageType(val value: String) {
    PHOTO_WALL("photo_wall"),
}

enum class TabType(val value: String) {
    PHOTO_TAB("photo_tab"),
    ANCHOR_PHOTO_TAB("anchor_photo_tab"),
}

enum class SceneType(val value: String) {
    PHOTO_WALL("photo_wall"),
}
