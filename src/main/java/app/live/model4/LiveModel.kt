package app.live.model4

/**
 * The mode of a live room: a single host, or two hosts in a PK. type is the server's live_model
 * code (1 by default; 2 while a PK is played, as LiveModelState reads it).
 */
enum class LiveModel(val type: Int) {
    SOLO_LIVE(1),
    PK_LIVE(2)
}
