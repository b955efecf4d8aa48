/*
 * Lifecycle-attached view that wires a PromoteViewModel to the host activity and starts a
 * collecting coroutine as soon as it is constructed. ViewModelLazy builds the ViewModel from the
 * three owner getters. It is created only on the first viewModel.value and then comes from the
 * activity's store.
 */
package app.live.signin

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.coroutineScope
import app.base.LifecycleAttachedView
import app.util3.AppUtils
import app.util3.Logger2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PromoteFragment(
    view: View,
    activity: FragmentActivity,
) : LifecycleAttachedView(view, activity, true) {

    val viewModel: ViewModelLazy<PromoteViewModel> =
        ViewModelLazy(
            PromoteViewModel::class,
            OwnerStoreGetter(activity),
            OwnerFactoryGetter(activity),
            OwnerExtrasGetter(activity),
        )

    init {

        Logger2.d(
            AppUtils.unscramble(
                "PtiGolocyneettrvCmilirttAfoor"
            ),
            AppUtils.unscramble(
                "iPtiGolimtitrovtlrintcrof CAneeyot",
            ),
        )
        // The job runs in the activity's lifecycle scope. It is cancelled when the activity is
        // destroyed, not when this view detaches.
        activity.lifecycle.coroutineScope.launch(
            block = CollectPromoteActivityJob(this, activity, null) as suspend CoroutineScope.() -> Unit
        )
    }

    override fun onDetached() {
    }

    override fun bindView(view: View) {

    }

}
