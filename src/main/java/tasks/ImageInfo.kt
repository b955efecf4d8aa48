package tasks

/**
 * What the large image monitor keeps for one tracked view (LargeImageTracker.viewTrackers' values,
 * found again by findInfoByView). No caller reads a member of it yet.
 */
class ImageInfo

/** The name ActionTask's reference-queue loop reads the same map values under. */
typealias TrackerInfo = ImageInfo
