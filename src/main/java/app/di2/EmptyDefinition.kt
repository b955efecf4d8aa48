package app.di2

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.util3.Logger2

// Supplies the Logger2 instance for the Logger singleton
internal object EmptyDefinition : Function2<Scope, ParametersHolder, Any?> {
    /**
     * Returns the Logger2 object itself, so every Logger resolution gets the same instance.
     */
    override fun invoke(ct: Scope, ph: ParametersHolder): Any? = Logger2
}
