package app.live.gift3

import androidx.fragment.app.FragmentActivity
import app.dispatch4.ActivityContext
import app.viewmodel.ViewModelExtras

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
