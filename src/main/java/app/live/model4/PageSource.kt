package app.live.model4

/**
 * The page that opened the pay panel. code() is the source text that the panel is given: the
 * constant's name.
 */
enum class PageSource {
    MessageGuide,
    RoomInformation,
    ClickMemberEntrance;

    fun code(): String = name
}
