/*
 * Supplies the session-scoped SessionCache by resolving the SessionController from the same scope
 * and casting it.
 */
package app.di2

import app.di.SessionCache
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.fakecall.SessionController

internal object ResolveCoreDefinition : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any? {
        return p1.get(SessionController::class, null, null) as SessionCache
    }
}
