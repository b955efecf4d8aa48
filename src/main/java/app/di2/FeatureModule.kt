package app.di2

import app.di.ModuleDefiner
import org.koin.core.registry.ScopeRegistry as ContextProvider
import app.di.core.KoinModule
import app.di.factory.FactoryWrapper
import app.di.factory.ScopedFactory
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import app.events3.EventSource
import app.flags.FeatureFlags
import app.gift.model.DownloadQueue
import app.lifecycle.LifecycleScopes
import app.log.Logger
import app.log.Logs

// Registers the feature bindings; the host-bound factories only when enabled
internal class FeatureModule(private val enabled: Boolean) : Function1<KoinModule, Unit> {
    /**
     * Logs, FeatureFlags, Logger and the session-scoped module are registered regardless of
     * enabled; only EventSource and DownloadQueue depend on it.
     */
    override fun invoke(p1: KoinModule) {
        // Logs factory on the root scope
        p1.add(
            FactoryWrapper(
                BeanDefinition(
                    ContextProvider.rootScopeQualifier,
                    Logs::class,
                    null,
                    StringParamDefinition,
                    Kind.Factory,
                    emptyList()
                )
            )
        )
        // FeatureFlags singleton
        val flags = ScopedFactory(
            BeanDefinition(
                ContextProvider.rootScopeQualifier,
                FeatureFlags::class,
                null,
                DefaultValueDefinition,
                Kind.Singleton,
                emptyList()
            )
        )
        // Added to the module first; the scoped-factory list is a second, optional registration.
        p1.add(flags)
        // With keepScopes false the singleton is registered only in the module, not tracked among
        // scoped factories.
        if (p1.getKeepScopes()) p1.getScopedFactories().add(flags)

        // Logger goes through the same two-step registration as FeatureFlags.
        val logger = ScopedFactory(
            BeanDefinition(
                ContextProvider.rootScopeQualifier,
                Logger::class,
                null,
                EmptyDefinition,
                Kind.Singleton,
                emptyList()
            )
        )
        p1.add(logger)
        if (p1.getKeepScopes()) p1.getScopedFactories().add(logger)

        // When enabled is false this module gives EventSource and DownloadQueue no definition, so
        // they must not be resolved from it.
        if (enabled) {
            // EventSource factory bound by context host
            p1.add(
                FactoryWrapper(
                    BeanDefinition(
                        ContextProvider.rootScopeQualifier,
                        EventSource::class,
                        null,
                        ContextHostDefinition,
                        Kind.Factory,
                        emptyList()
                    )
                )
            )
            // DownloadQueue factory bound by fragment host
            p1.add(
                FactoryWrapper(
                    BeanDefinition(
                        ContextProvider.rootScopeQualifier,
                        DownloadQueue::class,
                        null,
                        FragmentHostDefinition,
                        Kind.Factory,
                        emptyList()
                    )
                )
            )
        }
        // Module holding the session-scoped beans
        p1.getModules().addAll(
            setOf(
                LifecycleScopes.createModule(
                    ModuleDefiner(InstanceProvider, AppModuleInstaller)
                )
            )
        )
    }
}
