package LZERR.xYOwY.PETr.aFzo

/**
 * The obfuscator's filler call, like noise.generated.filler.calls.FillerCalls: its package is
 * junk, and StatusLogLambda hands it constants that nothing reads. It takes them and returns.
 */
object MediaCodecNative {
    @JvmStatic
    fun process(first: Float, second: Long, third: Float, fourth: Double, fifth: Double) {
    }
}
