/*
 * Koin factory definition for Logs that wraps the String passed at resolution time in a new
 * EventBuilder.
 */
package app.di2

import app.analytics2.EventBuilder
import org.koin.core.scope.Scope
import org.koin.ext.getFullName
import org.koin.core.parameter.ParametersHolder
import app.util3.AppUtils
import org.koin.core.error.DefinitionParameterException

// Builds an EventBuilder from the String parameter
internal object StringParamDefinition : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(ct: Scope, ph: ParametersHolder): Any? {
        val str = ph.getOrNull<String>(String::class)
        // Without a String parameter the elvis branch throws DefinitionParameterException, so
        // every Logs lookup must pass one.
        return str?.let { EventBuilder(it) }
            ?: throw DefinitionParameterException(
                AppUtils.unscramble("Nlofyoedt fr'upu   o eanv") +
                        String::class.getFullName() + "'"
            )
    }
}
