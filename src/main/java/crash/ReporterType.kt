package crash

/**
 * Which crash reporter serves the app. Bugly is the hosted reporter that the log upload rides with
 * (the log config's uploadWithCrash); Local keeps crash records in the app's own files.
 */
enum class ReporterType {
    Bugly,
    Local,
}
