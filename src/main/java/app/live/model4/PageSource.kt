package app.live.model4

/**
 * The page that opened the pay panel. code() is the source text that the panel is given; no file
 * gives the texts, so each is guessed as the constant's name.
 */
enum class PageSource {
    MessageGuide,
    RoomInformation,
    ClickMemberEntrance;

    fun code(): String = name
}
