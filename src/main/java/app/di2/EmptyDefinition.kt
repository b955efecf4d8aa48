package app.di2

import app.di.core.CallbackTarget
import app.di.core.ParametersHolder
import app.util3.Logger2

// Supplies the Logger2 instance for the Logger singleton
internal object EmptyDefinition : Function2<CallbackTarget, ParametersHolder, Any?> {
    /**
     * Returns the Logger2 object itself, so every Logger resolution gets the same instance.
     */
    override fun invoke(ct: CallbackTarget, ph: ParametersHolder): Any? = Logger2
}
