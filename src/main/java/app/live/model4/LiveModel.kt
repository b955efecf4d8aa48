package app.live.model4

/** The mode of a live room: a single host, or two hosts in a PK. */
enum class LiveModel {
    SOLO_LIVE,
    PK_LIVE
}
