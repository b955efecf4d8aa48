/*
 * Factory function that creates a new foreground crash-info sender factory plugin on each call,
 * registered for report senders in SenderFactories.
 */
package app.crash

import com.crash.factory.ForegroundCrashInfoSenderFactory
import org.acra.plugins.Plugin

object CrashInfoSenderFactoryProvider : () -> Plugin {

    override fun invoke(): Plugin {
        return ForegroundCrashInfoSenderFactory()
    }
}
