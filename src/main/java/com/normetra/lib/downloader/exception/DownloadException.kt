package com.normetra.lib.downloader.exception

import java.io.IOException

/**
 * A download failure of the downloader's own: detail names what failed (the url or the file), and
 * DownloadHelper2 reports it with the subclass's name and the cause. An I/O failure: the sources'
 * close() (Closeable's) throws it.
 */
abstract class DownloadException(val detail: String?, message: String?, cause: Throwable?) :
    IOException(message, cause)
