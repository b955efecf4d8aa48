package app.report.config

/**
 * The crash plugin's settings: what the crash reports carry (app version, report id, device info,
 * placeholder), the ANR tracer handed to the crash reporter, and whether reporting is enabled or
 * dirty. [instance] is the config of the running crash plugin, set when the plugin attaches.
 */
class AcraConfig {
    @JvmField
    var appVersion: String = ""

    @JvmField
    var reportId: String = ""

    @JvmField
    var deviceInfo: String = ""

    @JvmField
    var placeholder: String = ""

    @JvmField
    var anrTracer: Any? = null

    /** The comment a report carries; when empty, [valueCallback]'s text is used (ReportStringProvider). */
    @JvmField
    var userComment: String = ""

    @JvmField
    var valueCallback: (() -> String)? = null

    @JvmField
    var enabled = false

    @JvmField
    var dirty = false

    val isEnabled: Boolean
        get() = enabled

    val isDirty: Boolean
        get() = dirty

    companion object {
        @JvmField
        @Volatile
        var instance: AcraConfig? = null
    }
}
