package app.live.model3

/**
 * The state of a bind or unbind request between two users. The order is the one the request
 * collectors match on: ordinal 1 sends a bind request and ordinal 5 an unbind request.
 */
enum class RoomType {
    NONE,
    BIND_REQUEST,
    BIND_APPROVED,
    BIND_REJECTED,
    BIND_EXPIRED,
    UNBIND_REQUEST,
    UNBIND_APPROVED,
    UNBIND_REJECTED,
    UNBIND_EXPIRED,
    SYSTEM_UNBIND,
}
