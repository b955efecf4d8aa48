package app.live.upload

import app.anchor.ShowContent

/**
 * The outcome of one file sync that ChatUploadViewModel publishes to uploadResult
 * (RequestResultReporter): the synced path, the upload method it went with, and the content the
 * sync returned, null when it failed.
 */
class SelfInfo(
    @JvmField val path: String?,
    @JvmField val method: String?,
    @JvmField val content: ShowContent?,
)
