package noise.generated.filler.calls

/**
 * The obfuscator's filler sink: PublishRecordDialog hands it values
 * that nothing reads, and it takes them and returns.
 */
object FillerCalls {
    @JvmStatic
    fun consume(first: Float, second: String, third: String, fourth: Float) {
    }
}
