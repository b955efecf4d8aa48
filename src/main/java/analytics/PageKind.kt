package analytics

enum class PageKind {
    INTIMATE_LIST,
    PARTY_WALL,
    LIVE_WALL
}
