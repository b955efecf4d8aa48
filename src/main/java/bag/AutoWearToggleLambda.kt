/*
 * Flips the toggle state whenever it is invoked, ignoring the config passed in, then shows a short
 * toast from a string resource.
 */
package bag

import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.model.bag.UserPackageConfig
import app.util3.ToastUtils

internal class AutoWearToggleLambda(private val bagState: ToggleViewModel) : Function1<UserPackageConfig?, Unit> {
    override fun invoke(config: UserPackageConfig?) {
        bagState.enabled = !bagState.enabled
        ToastUtils.showShortRes(R.string.nwi)
    }
}
