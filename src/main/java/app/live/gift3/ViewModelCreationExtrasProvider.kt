/*
 * Supplies ViewModel creation extras, returning the producer's extras when a producer is set and
 * returns non-null extras, and otherwise the activity's default extras.
 */
package app.live.gift3

import androidx.fragment.app.FragmentActivity
import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelCreationExtrasProvider(activity: FragmentActivity) :
    () -> CreationExtras {
    val extrasProducer: (() -> CreationExtras?)? = null
    val owner: ComponentActivity = activity

    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: owner.defaultViewModelCreationExtras
    }
}
