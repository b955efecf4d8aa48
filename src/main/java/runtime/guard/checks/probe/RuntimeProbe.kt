package runtime.guard.checks.probe

/**
 * The obfuscator's guard probe, a filler call like noise.generated.filler.calls.FillerCalls: the
 * custom notification observer hands it constants that nothing reads, and it takes them and returns.
 */
object RuntimeProbe {
    @JvmStatic
    fun ping(first: Boolean, second: Long, third: Float, fourth: Boolean, fifth: Int, sixth: Float) {
    }
}
