package logservice

/**
 * The log upload service that the application looks up through RalraTia when the log settings ask
 * for uploads; start() begins uploading the log files.
 */
interface LogUploader {
    fun start()
}
