/*
 * Factory function that creates a new foreground crash file sender factory plugin on each call,
 * registered in SenderFactories.
 */
package app.crash

import com.crash.factory.ForegroundCrashFileSenderFactory
import org.acra.plugins.Plugin

object FileSenderFactoryProvider : () -> Plugin {

    override fun invoke(): Plugin {
        return ForegroundCrashFileSenderFactory()
    }
}
