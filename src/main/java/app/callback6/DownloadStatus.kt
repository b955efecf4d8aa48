package app.callback6

/**
 * The result of an offline resource request, as the code passed to its listener's onResult. No file
 * gives the numbers: they follow the order in which OfflineResourceUtils first reports them.
 */
enum class DownloadStatus(private val code: Int) {
    INVALID(0),
    DONE(1),
    WAIT_DOWNLOAD(2);

    fun code(): Int = code
}
