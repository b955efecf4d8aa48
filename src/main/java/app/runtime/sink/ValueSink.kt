package app.runtime.sink

/**
 * The obfuscator's filler sink, like noise.generated.filler.calls.FillerCalls: LogInvokeLambda hands
 * it constants that nothing reads, and it takes them and returns.
 */
object ValueSink {
    @JvmStatic
    fun consume(first: Int, second: Int, third: String, fourth: Boolean, fifth: Float, sixth: Double) {
    }
}
