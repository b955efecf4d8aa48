/*
 * Koin factory definition for DownloadQueue that builds a GiftSendViewModel from the resolution
 * parameters. A Fragment parameter is tried first, a FragmentActivity parameter second, and with
 * neither present a DefinitionParameterException is thrown.
 */
package app.di2

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.dranotix.GiftSendViewModel
import org.koin.core.scope.Scope
import org.koin.ext.getFullName
import org.koin.core.parameter.ParametersHolder
import app.util3.AppUtils
import org.koin.core.error.DefinitionParameterException

// Builds a GiftSendViewModel from the Fragment parameter, or else from the FragmentActivity parameter
internal object FragmentHostDefinition : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(ct: Scope, ph: ParametersHolder): Any? {
        val fragment = ph.getOrNull<Fragment>(Fragment::class)
        return if (fragment != null) {
            // The fragment fills the second and third arguments; its activity is null while the
            // fragment is not attached.
            GiftSendViewModel(fragment.activity, fragment, fragment)
        } else {
            val activity = ph.getOrNull<FragmentActivity>(FragmentActivity::class)
            if (activity != null) {
                GiftSendViewModel(activity, activity, activity)
            } else {
                throw DefinitionParameterException(
                    AppUtils.unscramble("Nlofyoedt fr'upu   o eanv") +
                            FragmentActivity::class.getFullName() + "'"
                )
            }
        }
    }
}
