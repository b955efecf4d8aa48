package app.live.model4

/**
 * The body of LiveApi.getActivityEntrance (live/activity_entrance); no file reads a field of it.
 */
class ActivityEntrance
