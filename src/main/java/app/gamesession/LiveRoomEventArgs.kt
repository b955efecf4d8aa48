package app.gamesession

/**
 * The gem purchase a game page asks for; code is the pay type the page sends. A page that sends
 * no pay type means 1, which is NormalGem, and an unknown code falls back to NormalGem too.
 */
enum class LiveRoomEventArgs(val code: Int) {
    NormalGem(1),
    FreeGem(2);

    /** The pay type that the bridges hand back to the page's script. */
    fun payload(): Int = code

    /** The pay type as a JSON value, for the script's argument. */
    fun toJson(): String = code.toString()
}
