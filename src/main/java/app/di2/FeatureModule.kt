package app.di2

import app.di.ModuleDefiner
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import app.events3.EventSource
import app.flags.FeatureFlags
import app.gift.model.DownloadQueue
import app.lifecycle.LifecycleScopes
import app.util3.Logger2 as Logger
import app.log.Logs

// Registers the feature bindings; the host-bound factories only when enabled
internal class FeatureModule(private val enabled: Boolean) : Function1<Module, Unit> {
    /**
     * Logs, FeatureFlags, Logger and the session-scoped module are registered regardless of
     * enabled; only EventSource and DownloadQueue depend on it.
     */
    override fun invoke(p1: Module) {
        // Logs factory on the root scope
        p1.factory<Logs>(null, StringParamDefinition as Definition<Logs>)
        // FeatureFlags singleton. With the module's createdAtStart false the singleton is
        // registered only in the module, not among the instances created at start.
        p1.single<FeatureFlags>(null, false, DefaultValueDefinition as Definition<FeatureFlags>)

        // Logger goes through the same two-step registration as FeatureFlags.
        p1.single<Logger>(null, false, EmptyDefinition as Definition<Logger>)

        // When enabled is false this module gives EventSource and DownloadQueue no definition, so
        // they must not be resolved from it.
        if (enabled) {
            // EventSource factory bound by context host
            p1.factory<EventSource>(null, ContextHostDefinition as Definition<EventSource>)
            // DownloadQueue factory bound by fragment host
            p1.factory<DownloadQueue>(null, FragmentHostDefinition as Definition<DownloadQueue>)
        }
        // Module holding the session-scoped beans
        p1.includes(
            setOf(
                LifecycleScopes.createModule(
                    ModuleDefiner(InstanceProvider, AppModuleInstaller)
                )
            )
        )
    }
}
