package debugutil

/** Stack texts for the trace component's logs. */
object DebugInfo {
    /** The calling thread's stack, a frame a line (TraceService logs it when tracing starts). */
    @JvmStatic
    fun summary(): String = stackOf(Thread.currentThread())

    @JvmStatic
    fun stackOf(thread: Thread): String = thread.stackTrace.joinToString("\n") { "at $it" }
}
