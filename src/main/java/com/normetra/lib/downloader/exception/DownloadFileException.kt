package com.normetra.lib.downloader.exception

import java.io.File

/** Writing the downloaded data to file failed; the cause is the I/O error. */
class DownloadFileException(val file: File, message: String?, cause: Throwable?) :
    DownloadException(file.path, message, cause) {

    constructor(file: File, cause: Throwable) : this(file, cause.message, cause)
}
