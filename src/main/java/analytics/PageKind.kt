package analytics

// The page keys that LiveTabFragment's theme tabs and LiveWallFragment's pages hand to CallStats.
// Each key is the snake case of its name.

enum class PageKind(val key: String) {
    INTIMATE_LIST("intimate_list"),
    PARTY_WALL("party_wall"),
    LIVE_LIKE_WALL("live_like_wall"),
    LIVE_WALL("live_wall")
}
