package noise

/**
 * The obfuscator's filler sink for number values: DebugPageModel
 * hands it junk constants whose result nothing reads, and it takes them and returns.
 */
object FloatNoise {
    @JvmStatic
    fun mix(first: Float, second: Double, third: Boolean) {
    }

    @JvmStatic
    fun spread(first: Double, second: Double, third: String, fourth: Float) {
    }
}
