package app.di2

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.util3.KeyCodes

// Supplies the instance for the FeatureFlags singleton
internal object DefaultValueDefinition : Function2<Scope, ParametersHolder, Any?> {
    /**
     * Returns the KeyCodes object itself; no instance is created per call.
     */
    override fun invoke(ct: Scope, ph: ParametersHolder): Any? = KeyCodes.INSTANCE
}
