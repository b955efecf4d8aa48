package analytics

enum class TabType {
    PHOTO_TAB,
    ANCHOR_LIVE_TAB,
    PARTY_TAB
}
