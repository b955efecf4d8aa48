package crash

/**
 * The crash reporter, a joint service that the application looks up through RalraTia
 * (LocalCrashReporter serves it): init() prepares it, start() begins catching crashes,
 * reportSlowLaunch() records a start that took too long, getType() tells which reporter it is.
 */
interface CrashReporter {
    fun init()

    fun start()

    fun reportSlowLaunch()

    fun getType(): ReporterType
}
