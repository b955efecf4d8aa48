package trace.sample.mixed

/**
 * One of the obfuscator's filler sinks: MultiActionListener's debug item hands it junk constants whose
 * result nothing reads; it takes the values and returns.
 */
object SampleTrace {
    @JvmStatic
    fun record(first: String, second: String, third: Double, fourth: String, fifth: Float) {
    }
}
