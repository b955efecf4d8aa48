package trace.sample.single

/**
 * One of the obfuscator's filler sinks: MultiActionListener's debug item hands it junk constants whose
 * result nothing reads; it takes the values and returns.
 */
object ValueTrace {
    @JvmStatic
    fun record(first: String, second: Double) {
    }
}
