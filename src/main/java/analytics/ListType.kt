package analytics

// The list, tab and wall keys VibeListFragment hands to CallStats.reportList when the vibe list
// shows. Each key is the snake case of its name.

enum class ListType(private val key: String) {
    VIBE_LIST("vibe_list");

    fun key(): String = key
}

enum class TabKind(private val key: String) {
    PHOTO_TAB("photo_tab");

    fun key(): String = key
}

enum class WallKind(private val key: String) {
    VIBE_WALL("vibe_wall");

    fun key(): String = key
}
