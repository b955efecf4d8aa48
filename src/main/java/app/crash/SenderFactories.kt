/*
 * Maps crash-reporting plugin types to the factories the custom plugin loader uses to add extra
 * plugins of each type.
 */
package app.crash

import org.acra.sender.FileSenderFactory
import org.acra.sender.ReportSenderFactory
import org.acra.plugins.Plugin

internal object SenderFactories {

    /**
     * Keys are the plugin classes passed to load; file and report senders get one factory each.
     */
    @JvmField
    val senderFactories: Map<Class<out Plugin>, List<() -> Plugin>> = mapOf(
            FileSenderFactory::class.java to listOf(FileSenderFactoryProvider),
            ReportSenderFactory::class.java to listOf(CrashInfoSenderFactoryProvider)
    )
}
