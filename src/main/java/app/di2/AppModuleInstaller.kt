package app.di2

import app.di.ScopeWrapper
import app.di.SessionCache
import app.di.core.ModuleBuilder
import app.di.factory.SingleFactory
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import app.fakecall.SessionController
import kotlinx.coroutines.CoroutineScope

// Registers the scoped definitions of the session-scoped beans
internal object AppModuleInstaller : Function1<ModuleBuilder, Unit> {
    /**
     * All three definitions share the builder's scope id and are created per scope rather than per
     * lookup.
     */
    override fun invoke(p1: ModuleBuilder) {
        // scoped CoroutineScope
        val def1 = BeanDefinition(
            p1.getScopeId(),
            CoroutineScope::class,
            ScopeWrapper.getScopeQualifier(),
            ConfigValueDefinition,
            Kind.Scoped,
            emptyList()
        )
        // ServiceWrapperDefinition resolves this CoroutineScope through the same scope qualifier.
        p1.getModule().add(SingleFactory(def1))
        // scoped SessionController
        val def2 = BeanDefinition(
            p1.getScopeId(),
            SessionController::class,
            null,
            ServiceWrapperDefinition(),
            Kind.Scoped,
            emptyList()
        )
        // Creating the SessionController needs the qualified CoroutineScope above.
        p1.getModule().add(SingleFactory(def2))
        // scoped SessionCache resolved from the SessionController
        val def3 = BeanDefinition(
            p1.getScopeId(),
            SessionCache::class,
            SessionController.TAG,
            ResolveCoreDefinition,
            Kind.Scoped,
            emptyList()
        )
        // Qualified with SessionController.TAG, so an unqualified SessionCache lookup does not
        // match this definition.
        p1.getModule().add(SingleFactory(def3))
    }
}
