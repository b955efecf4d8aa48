package dlsetup

/** Whether the downloader was set up in this process; the setup may run only once. */
object DownloadInit {
    @JvmField
    var done: Boolean = false
}
