package app.di2

import androidx.fragment.app.Fragment
import app.dranotix.UploadDialog
import org.koin.core.scope.Scope
import org.koin.ext.getFullName
import org.koin.core.parameter.ParametersHolder
import androidx.appcompat.app.AppCompatActivity
import app.util3.AppUtils
import org.koin.core.error.DefinitionParameterException

// Builds an UploadDialog from the Fragment parameter, or else from the AppCompatActivity parameter
internal object ContextHostDefinition : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(ct: Scope, ph: ParametersHolder): Any? {
        // The Fragment parameter is checked first, so it wins when an AppCompatActivity is also
        // given.
        val fragment = ph.getOrNull<Fragment>(Fragment::class)
        return if (fragment != null) {
            // requireContext throws IllegalStateException while the fragment is not attached.
            UploadDialog(fragment.requireContext(), fragment)
        } else {
            val ctx = ph.getOrNull<AppCompatActivity>(AppCompatActivity::class)
            if (ctx != null) {
                UploadDialog(ctx, ctx)
            } else {
                // Reached only when neither parameter is present; the message names
                // AppCompatActivity.
                throw DefinitionParameterException(
                    AppUtils.unscramble("Nlofyoedt fr'upu   o eanv") +
                            AppCompatActivity::class.getFullName() + "'"
                )
            }
        }
    }
}
