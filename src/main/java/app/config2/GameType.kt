package app.config2

/**
 * The game provider of a game room; value is the type number the server sends in GameInfo, the
 * same numbers as the protocol's app.game.GameType.
 */
enum class GameType(val value: Int) {
    NONE(0),
    BaiShun(1),
    JoyGame(2),
    Crash(3),
    Social(4),
    YOMI(5),
    LingXian(6),
    LingXianCasual(7);

    companion object {
        /** The type with this number; an unknown number gives NONE. */
        @JvmStatic
        fun fromValue(value: Int): GameType = values().firstOrNull { it.value == value } ?: NONE
    }
}
