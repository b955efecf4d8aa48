package app.util3

/**
 * The home screen's tabs; Invalid is never registered. A tab's key and shown name are its constant's name. Me is the
 * account tab (MeFragment), whose selection LiveRoomPanel watches.
 */
enum class TabType {
    Invalid,
    ImageWallMain,
    Follow,
    LiveWall,
    LiveAndGameWall,
    GameWall,
    Message,
    Me;

    fun getKey(): String = name

    fun displayName(): String = name
}
