/*
 * Supplies crash-reporting plugins by taking those the default service-based loader finds and
 * appending instances built by the factories registered for the same plugin type. A factory that
 * throws one of the caught errors, or yields null, adds nothing. A factory-built plugin is also
 * dropped when one of exactly the same class is already present. loadEnabled filters the combined
 * list by each plugin's own enabled check against the given config.
 */
package app.crash

import app.feedback.Logger
import org.acra.config.CoreConfiguration
import org.acra.plugins.Plugin
import org.acra.plugins.PluginLoader as PluginSource
import org.acra.plugins.ServicePluginLoader

/**
 * Plugin source that adds the plugins created by the factories in
 * [SenderFactories] to those of the default source.
 */
class PluginLoader : PluginSource {

    private val delegate: PluginSource

    init {
        delegate = ServicePluginLoader()
    }

    override fun <P : Plugin> load(
            pluginType: Class<P>): ArrayList<P> {
        val plugins = delegate.load(pluginType)
        // The result is a copy, so appending factory plugins never changes the delegate's list.
        val pluginsMayOverride = ArrayList<P>(plugins)

        // Plugin types with no registered factories just return the delegate's plugins.
        val senderFactoryList = SenderFactories.senderFactories[pluginType]
        for (factory in senderFactoryList ?: emptyList()) {
            var plugin: P? = null
            try {
                plugin = factory.invoke() as P?
            } catch (e: ClassCastException) {
                Logger.instance.w("c4fdcdb9f2", "Ignoring plugin factory with incompatible type for " + pluginType.name + ": " + e.message)
            } catch (e: RuntimeException) {
                Logger.instance.w("c4fdcdb9f2", "Unable to instantiate " + pluginType.simpleName + " from generated plugin factory: " + e.message)
            } catch (e: LinkageError) {
                Logger.instance
                        .w("c4fdcdb9f2", "Unable to link " + pluginType.simpleName + " from generated plugin factory: " + e.message)
            }

            if (plugin == null) {
                continue
            }

            // don't add a factory plugin if there's already a plugin of the
            // same class, so these never override the loaded ones
            var skip = false
            if (!pluginsMayOverride.isEmpty()) {
                for (candidate in pluginsMayOverride) {
                    val pluginClass = plugin.javaClass
                    // The match is by exact class, so a subclass of a loaded plugin is still
                    // added. For example, if the delegate already returned a file sender factory
                    // of this class, the factory-built instance is dropped.
                    if (pluginClass == candidate.javaClass) {
                        skip = true
                        break
                    }
                }
            }

            if (skip) {
                continue
            }

            pluginsMayOverride.add(plugin)
        }

        return pluginsMayOverride
    }


    /**
     * Builds on load, so factory-added plugins are filtered too, and the order from load is kept.
     */
    override fun <P : Plugin> loadEnabled(
            config: CoreConfiguration,
            pluginType: Class<P>): ArrayList<P> {
        val plugins = load(pluginType)

        val enabledPlugins = ArrayList<P>()
        for (plugin in plugins) {
            if (plugin.enabled(config)) {
                enabledPlugins.add(plugin)
            }
        }
        return enabledPlugins
    }

    companion object {

        private val TAG = "BugCanaryPluginLoader"
    }
}
