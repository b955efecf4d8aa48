package app.util3

/**
 * Reports an exception that its caller caught and goes on from: the throwable and its stack trace
 * go to the app's error log under this reporter's tag, so the failure is not lost silently.
 */
object ErrorReporter {
    @JvmStatic
    fun report(e: Throwable) {
        Logger2.e(ErrorReporter::class.java.simpleName, e.toString(), e)
    }
}
