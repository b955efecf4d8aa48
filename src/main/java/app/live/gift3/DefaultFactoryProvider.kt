/*
 * Supplies the activity's default ViewModel factory, reading it from the held activity on every
 * call.
 */
package app.live.gift3

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.activity.ComponentActivity

class DefaultFactoryProvider(activity: FragmentActivity) :
    () -> ViewModelProvider.Factory {
    /**
     * Stored as ComponentActivity, where the default factory property is declared.
     */
    val owner: ComponentActivity = activity

    override fun invoke(): ViewModelProvider.Factory {
        return owner.defaultViewModelProviderFactory
    }
}
