package com.normetra.lib.downloader.exception

/** A torrent download failed with the torrent engine's error code. */
class TorrentException(val code: Int, message: String?) : DownloadException(null, message, null)
