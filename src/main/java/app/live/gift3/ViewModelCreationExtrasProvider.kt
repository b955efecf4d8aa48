package app.live.gift3

import androidx.fragment.app.FragmentActivity
import androidx.activity.ComponentActivity as ActivityContext
import androidx.lifecycle.viewmodel.CreationExtras as ViewModelExtras

class ViewModelCreationExtrasProvider(activity: FragmentActivity) :
    () -> ViewModelExtras {
    /**
     * Always null here, so invoke always falls back to the activity's default creation extras.
     */
    val extrasProducer: (() -> ViewModelExtras?)? = null
    val owner: ActivityContext = activity

    override fun invoke(): ViewModelExtras {
        return extrasProducer?.invoke() ?: owner.defaultViewModelCreationExtras
    }
}
