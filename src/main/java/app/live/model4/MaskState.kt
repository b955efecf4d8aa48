package app.live.model4

/** What the PK masking layer over a host's video shows. */
enum class MaskState {
    CONNECTING,
    ANCHOR_LEAVE,
    LIVING
}
