package guard.noise.decoy.stub

/**
 * The obfuscator's filler sink, like noise.generated.filler.calls.FillerCalls: the relation promo
 * screen hands it constants that nothing reads, and it takes them and returns.
 */
object NoiseCalls {
    @JvmStatic
    fun emit(first: Boolean, second: Float, third: String, fourth: String, fifth: Int, sixth: Int) {
    }
}
