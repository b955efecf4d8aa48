package com.normetra.lib.downloader.exception

import java.io.File

/** A download of url into file failed with an I/O error of no known kind; the cause is that error. */
class DownloadThreadUnknownException(val url: String, val file: File, message: String?, cause: Throwable?) :
    DownloadException(url, message, cause)
