package app.di2

import app.di.ScopeWrapper
import app.di.core.CallbackTarget
import app.di.core.ParametersHolder

internal object ConfigValueDefinition : Function2<CallbackTarget, ParametersHolder, Any?> {
    override fun invoke(p1: CallbackTarget, p2: ParametersHolder): Any? {
        // Unwraps the ScopeWrapper binding so only its scope is injected.
        return (p1.get(ScopeWrapper::class, null, null) as ScopeWrapper).scope
    }
}
