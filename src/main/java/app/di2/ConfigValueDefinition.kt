/*
 * Resolves the ScopeWrapper from the Koin scope and returns its scope, registered as the qualified
 * CoroutineScope.
 */
package app.di2

import app.di.ScopeWrapper
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object ConfigValueDefinition : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any? {
        return (p1.get(ScopeWrapper::class, null, null) as ScopeWrapper).scope
    }
}
