package com.normetra.lib.downloader.exception

/**
 * An HTTP step of a download failed. errorType names the step (open, read, close); responseCode is the
 * server's status when it answered with one, else 0.
 */
class DownloadHttpException(
    val errorType: String,
    val responseCode: Int,
    val url: String,
    message: String?,
    cause: Throwable?,
) : DownloadException(url, message, cause) {

    /** The server answered with a failing status. */
    constructor(errorType: String, responseCode: Int, url: String, message: String?) :
        this(errorType, responseCode, url, message, null)

    /** The connection failed before a status came back. */
    constructor(errorType: String, url: String, message: String?, cause: Throwable?) :
        this(errorType, 0, url, message, cause)

    constructor(errorType: String, url: String, cause: Throwable?) :
        this(errorType, 0, url, cause?.message, cause)

    val httpCode: Int get() = responseCode

    /** The server refused the request with an error status, which a retry seldom mends. */
    fun isFatal(): Boolean = responseCode >= 400
}
