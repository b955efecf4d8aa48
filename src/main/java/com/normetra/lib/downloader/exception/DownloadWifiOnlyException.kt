package com.normetra.lib.downloader.exception

import java.io.IOException

/**
 * A download that may only run on Wi-Fi met another network. DownloadLoop lets it through as it
 * is, instead of wrapping it like other I/O errors.
 */
class DownloadWifiOnlyException(message: String?) : IOException(message)
