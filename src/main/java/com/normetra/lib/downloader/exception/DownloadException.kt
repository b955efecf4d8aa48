package com.normetra.lib.downloader.exception

/**
 * A download failure of the downloader's own: detail names what failed (the url or the file), and
 * DownloadHelper2 reports it with the subclass's name and the cause.
 */
abstract class DownloadException(val detail: String?, message: String?, cause: Throwable?) :
    Exception(message, cause)
