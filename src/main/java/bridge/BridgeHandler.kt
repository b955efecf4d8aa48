package bridge

/**
 * One command of the web pages' bridge (CommandHandler, EventHandler, LogHandler, ProgressTaskHandler,
 * SaveFileHandler): [name] is the command it answers, and [handle] takes the page's parameters and
 * returns the reply map (code, timestamp, msg, data), or null when the command sends no reply.
 */
interface BridgeHandler {
    fun name(): String

    suspend fun handle(map: Map<*, *>?): Map<*, *>?
}
