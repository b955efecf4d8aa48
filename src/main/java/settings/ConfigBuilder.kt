package settings

import org.acra.ReportField
import org.acra.config.CoreConfiguration
import org.acra.config.CoreConfigurationBuilder
import org.acra.plugins.PluginLoader

/**
 * The crash reporter's settings as the crash plugin fills them. [build] hands the report content
 * and the plugin loader to the reporter's own configuration builder; the other fields have no
 * counterpart there and are kept for the plugin's own reads.
 */
class ConfigBuilder {
    var reportFields: List<ReportField> = emptyList()
    var anrTracer: Any? = null
    var dirty = false
    var enabled = false
    var sendSilently = false
    var userCommentProvider: (() -> String)? = null
    var extraFields: Map<String, String>? = null
    var enableReport = false
    var pluginLoader: PluginLoader? = null

    fun build(): CoreConfiguration {
        val builder = CoreConfigurationBuilder().withReportContent(reportFields)
        pluginLoader?.let { builder.withPluginLoader(it) }
        return builder.build()
    }
}
