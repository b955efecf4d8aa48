package app.runtime.guard

/**
 * The obfuscator's guard probe, a filler call like runtime.guard.checks.probe.RuntimeProbe:
 * app.ui3.LongClickHandler hands it constants that nothing reads, and it takes them and returns.
 */
object RuntimeGuard {
    @JvmStatic
    fun verify(first: Long, second: Int, third: Int, fourth: Long, fifth: Long) {
    }
}
