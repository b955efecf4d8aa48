/*
 * Builds the SessionController from the CoroutineScope registered under ScopeWrapper's scope
 * qualifier, the same qualifier AppModuleInstaller uses when declaring that scope.
 */
package app.di2

import app.di.ScopeWrapper
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.fakecall.SessionController
import kotlinx.coroutines.CoroutineScope

internal class ServiceWrapperDefinition : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any? {
        val tag = SessionController.TAG
        val scope = p1.get(CoroutineScope::class, ScopeWrapper.getScopeQualifier(), null) as CoroutineScope
        return SessionController(scope)
    }
}
