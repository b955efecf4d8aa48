/*
 * Supplies the user comment for crash reports: the config's own comment if it is non-empty, else
 * the config callback's value, else a decoded default.
 */
package app.crash

import util.StringDecoder

internal class ReportStringProvider(@JvmField val plugin: CrashPlugin) : () -> String {

    override fun invoke(): String {
        return if (plugin.config.userComment.isEmpty())
            plugin.config.valueCallback?.invoke() ?: StringDecoder.decode("")
        else plugin.config.userComment

    }
}
