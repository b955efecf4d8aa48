package app.log

/**
 * The device checks' log output. The logger in use is BaseMessage, the one implementation, which
 * discards every line.
 */
interface Logger {
    fun error(message: String, outputType: String, throwable: Throwable)

    fun debug(tag: String, message: String)

    fun error(message: String, outputType: String)

    companion object {
        val logger: Logger = BaseMessage()
    }
}
