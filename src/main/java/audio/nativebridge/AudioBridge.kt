package audio.nativebridge

/**
 * One of the obfuscator's filler sinks: ZipLogsCallback hands it junk constants whose result nothing
 * reads; each call takes the values and returns.
 */
object AudioBridge {
    @JvmStatic
    fun update(first: Int, second: Int, third: Float, fourth: String, fifth: Long) {
    }

    @JvmStatic
    fun reset(first: Int) {
    }

    @JvmStatic
    fun configure(first: Boolean, second: Boolean, third: Int, fourth: Int, fifth: Double, sixth: Int) {
    }
}
