package com.normetra.lib.downloader.exception

import java.io.File

/** Writing the download's cache file failed; the cause is the I/O error. */
class DownloadWriteCacheException(val file: File, cause: Throwable) :
    DownloadException(file.path, cause.message, cause)
