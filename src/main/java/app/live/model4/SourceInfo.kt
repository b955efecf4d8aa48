package app.live.model4

/**
 * A tab of the live room's chat list. value is the tab type that the screen's arguments carry,
 * the constant's name.
 */
enum class SourceInfo {
    RECENT_CHAT,
    FOLLOWER,
    FANS;

    val value: String get() = name
}
