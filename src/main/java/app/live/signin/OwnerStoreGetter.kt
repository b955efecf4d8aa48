/*
 * Function0 that returns the activity's ViewModelStore, so ViewModelLazy scopes its ViewModel to
 * that activity.
 */
package app.live.signin

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class OwnerStoreGetter(
    private val owner: ComponentActivity
) : Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore {
        return owner.viewModelStore
    }
}
