package app.di2

import org.koin.core.scope.Scope as CallbackTarget
import org.koin.core.parameter.ParametersHolder
import app.util3.KeyCodes

// Supplies the instance for the FeatureFlags singleton
internal object DefaultValueDefinition : Function2<CallbackTarget, ParametersHolder, Any?> {
    /**
     * Returns the KeyCodes object itself; no instance is created per call.
     */
    override fun invoke(ct: CallbackTarget, ph: ParametersHolder): Any? = KeyCodes.INSTANCE
}
