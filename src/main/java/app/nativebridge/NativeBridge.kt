package app.nativebridge

/**
 * One of the obfuscator's filler sinks: ZipLogsCallback and CallbackTask2 hand it junk constants whose result nothing
 * reads; it takes the values and returns.
 */
object NativeBridge {
    @JvmStatic
    fun sync(first: Boolean, second: Boolean, third: Boolean, fourth: String, fifth: Int, sixth: Double) {
    }

    @JvmStatic
    fun report(first: Boolean, second: Long, third: Float, fourth: Double, fifth: String, sixth: String) {
    }
}
