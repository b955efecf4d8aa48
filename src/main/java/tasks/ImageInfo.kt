package tasks

/**
 * What the large image monitor keeps for one tracked view or drawable (LargeImageTracker.viewTrackers'
 * values, found again by findInfoByView; GiftResource's, by findInfoByDrawable). MonitorImageView
 * brackets its size measurement of an SVGA drawable with begin and end.
 */
class ImageInfo {
    /** True between begin and end: the image's size is being measured. */
    @Volatile
    var measuring = false
        private set

    fun begin() {
        measuring = true
    }

    fun end() {
        measuring = false
    }
}

/** The name ActionTask's reference-queue loop reads the same map values under. */
typealias TrackerInfo = ImageInfo
