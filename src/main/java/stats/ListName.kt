package stats

// The list keys that LiveWallFragment2 hands to CallStats with its page and tab keys.
// Each key is the snake case of its name.

enum class ListName(val key: String) {
    LIVE_WALL("live_wall"),
    LIVE_LIKE_LIST("live_like_list")
}
