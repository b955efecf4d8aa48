package app.download2

/**
 * One queued download of DownloadManager2: the resource's url and its kind (the callers' scene
 * text; "gift" items get a failure report). Equal items are queued once.
 */
data class DownloadTask(
    val url: String?,
    val type: String?
)
