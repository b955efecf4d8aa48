package app.track

// The page, tab and scene keys RecoVideoTabFragment hands to CallStats.reportList when the video
// wall shows. Each key is the snake case of its name.

enum class TrackPage(val value: String) {
    VIDEO_WALL("video_wall"),
}

enum class TrackTab(val value: String) {
    PHOTO_TAB("photo_tab"),
}

enum class TrackScene(val value: String) {
    VIDEO_WALL("video_wall"),
}
