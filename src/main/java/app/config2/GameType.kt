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

    /**
     * Whether the game's launch waits for its config query (RankViewModel.queryRanks): as
     * GameWebActivity launches them, BaiShun and LingXianCasual do, the others start at once.
     */
    fun needsConfig(): Boolean = this == BaiShun || this == LingXianCasual

    companion object {
        /** The type with this number; an unknown number gives NONE. */
        @JvmStatic
        fun fromValue(value: Int): GameType = values().firstOrNull { it.value == value } ?: NONE
    }
}
