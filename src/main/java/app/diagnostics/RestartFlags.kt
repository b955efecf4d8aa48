package app.diagnostics

/**
 * Set by AppRestarter when the app comes back to the foreground after a restart check: the main
 * activity has resumed and the app resumed from the background.
 */
object RestartFlags {
    @JvmField
    var mainActivityResumed: Boolean = false

    @JvmField
    var appResumedFromBackground: Boolean = false
}
