package stats

// The page, tab and source keys NearbyListFragment hands to CallStats.reportList when the nearby
// wall shows, and the source, tab and scene keys MatchWallFragment hands it when the swipe wall
// shows, and the page and source keys MatchFragment hands it. Each key is the snake case of its name.

enum class StatsPage(private val key: String) {
    NEARYBY_WALL("nearyby_wall"),
    MATCH_WALL("match_wall");

    fun value(): String = key
}

enum class StatsTab(private val key: String) {
    PHOTO_TAB("photo_tab");

    fun value(): String = key
}

enum class StatsSource(private val key: String) {
    NEARYBY_WALL("nearyby_wall"),
    SWIPE_WALL("swipe_wall"),
    MATCH_WALL("match_wall");

    fun value(): String = key
}

enum class StatsScene(private val key: String) {
    SWIPE_WALL("swipe_wall");

    fun value(): String = key
}
