package stat

// The page, tab and scene keys GameTabFragment hands to CallStats.reportList when the game wall
// shows. Each key is the snake case of its name.

enum class GameStat(val key: String) {
    GAME_WALL("game_wall"),
}

enum class GameTab(val key: String) {
    GAME_TAB("game_tab"),
}

enum class GameWall(val key: String) {
    GAME_WALL("game_wall"),
}
