package liveevent

/** Posted when the live stream's first video frame is (or is not) drawn. */
class LiveFirstVideoFrameEvent(@JvmField val firstFrame: Boolean)
