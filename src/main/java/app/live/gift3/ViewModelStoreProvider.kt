/*
 * Supplies the activity's ViewModel store on demand, reading it from the held activity on every
 * call, not at construction.
 */
package app.live.gift3

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelStore
import androidx.activity.ComponentActivity

class ViewModelStoreProvider(activity: FragmentActivity) :
    () -> ViewModelStore {
    val owner: ComponentActivity = activity

    override fun invoke(): ViewModelStore {
        return owner.viewModelStore
    }
}
