package metrics.report.helper

/**
 * An obfuscator filler call, like noise.generated.filler.calls.FillerCalls: MultiTypeAdapter hands it
 * a scrambled literal and constants that nothing reads, and it takes them and returns.
 */
object ReportHelper {
    @JvmStatic
    fun report(first: String, second: Int, third: Double, fourth: Long, fifth: Int) {
    }
}
