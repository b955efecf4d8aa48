package app.di2

import app.di.ScopeWrapper
import app.di.SessionCache
import org.koin.core.definition.Definition
import org.koin.dsl.ScopeDSL
import app.fakecall.SessionController
import kotlinx.coroutines.CoroutineScope

// Registers the scoped definitions of the session-scoped beans
internal object AppModuleInstaller : Function1<ScopeDSL, Unit> {
    /**
     * All three definitions share the builder's scope id and are created per scope rather than per
     * lookup.
     */
    override fun invoke(p1: ScopeDSL) {
        // scoped CoroutineScope
        p1.scoped<CoroutineScope>(ScopeWrapper.getScopeQualifier(), ConfigValueDefinition as Definition<CoroutineScope>)
        // ServiceWrapperDefinition resolves this CoroutineScope through the same scope qualifier.
        // scoped SessionController
        // Creating the SessionController needs the qualified CoroutineScope above.
        p1.scoped<SessionController>(null, ServiceWrapperDefinition() as Definition<SessionController>)
        // scoped SessionCache resolved from the SessionController
        // Qualified with SessionController.TAG, so an unqualified SessionCache lookup does not
        // match this definition.
        p1.scoped<SessionCache>(SessionController.TAG, ResolveCoreDefinition as Definition<SessionCache>)
    }
}
