/*
 * Function0 that gives ViewModelLazy the activity's default ViewModel factory, read afresh on each
 * invoke.
 */
package app.live.signin

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class OwnerFactoryGetter(
    private val owner: ComponentActivity
) : Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory {
        return owner.defaultViewModelProviderFactory
    }
}
