/*
 * Holds the values needed to launch a game. isValid passes only when mode is nonzero and every
 * nullable string is non-empty, with each check tried top to bottom.
 */
package app.gamesession

data class LaunchParams(
    val mode: Int,
    val channel: String?,
    val token: String?,
    val userId: String?,
    val code: String?,
    val roomId: String?,
    val language: String?,
) {
    fun isValid(): Boolean = when {
        channel.isNullOrEmpty() -> false
        token.isNullOrEmpty() -> false
        userId.isNullOrEmpty() -> false
        code.isNullOrEmpty() -> false
        roomId.isNullOrEmpty() -> false
        mode == 0 -> false
        language.isNullOrEmpty() -> false
        else -> true
    }
}
