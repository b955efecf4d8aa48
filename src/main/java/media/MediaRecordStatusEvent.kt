package media

/** The room's screen recording started (true) or stopped (false); the earn-task entry hides its panels while it runs. */
class MediaRecordStatusEvent(val recording: Boolean)
