package app.monitor

enum class MatchMode {
    PK_MATCHING,
    PK_LINK_MATCHING
}
