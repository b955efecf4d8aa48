package app.download2

/** Suspends on NetworkDownloader's download of one url into a directory, under its key. */
object NetworkDownloaderHolder {
    suspend fun fetch(key: String, directory: String, url: String): DownloadResult =
        NetworkDownloader.instance.downloadFile(key, directory, url)
}
