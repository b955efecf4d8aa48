package tools.trace.stub

/**
 * The obfuscator's trace stub, a filler call like runtime.guard.checks.probe.RuntimeProbe:
 * AboutActivity hands it values that nothing reads, and it takes them and returns.
 */
object TraceStub {
    @JvmStatic
    fun record(label: String, first: Int, second: Float) {
    }
}
