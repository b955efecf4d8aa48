package app.di2

import app.di.core.CallbackTarget
import app.di.core.ParametersHolder
import app.util3.KeyCodes

// Supplies the instance for the FeatureFlags singleton
internal object DefaultValueDefinition : Function2<CallbackTarget, ParametersHolder, Any?> {
    /**
     * Returns the KeyCodes object itself; no instance is created per call.
     */
    override fun invoke(ct: CallbackTarget, ph: ParametersHolder): Any? = KeyCodes
}
