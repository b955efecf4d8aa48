/*
 * Sends the bag screen's setting change through updatePackageConfig. Results go to
 * AutoWearToggleLambda, errors go to BagDetailSummaryLambda, and the request is launched in the
 * view model's viewModelScope.
 */
package app.ui

import androidx.lifecycle.viewModelScope
import app.live.api2.LiveApi
import app.home.main.ui.pages.bag.BagTabsFragment
import app.live.dispatch.toStateHolder
import app.util3.AppUtils
import kotlin.jvm.internal.Lambda
import bag.AutoWearToggleLambda
import bag.BagDetailSummaryLambda
import bag.ToggleViewModel

class ToggleSettingAction(@JvmField val screen: BagTabsFragment) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        val value = screen.viewModelHolder
        // sends the opposite of the current state
        val s = AppUtils.unscramble(if (value.enabled) "off" else "on")
        val request = toStateHolder(LiveApi.service.updatePackageConfig(s))
        val onSuccess = AutoWearToggleLambda(value)
        // Both observers are attached before launch, so they are in place when the request starts.
        request.data.observe(null, onSuccess)
        val onFailure = BagDetailSummaryLambda
        request.error.observe(null, onFailure)
        request.launch(value.viewModelScope)
    }
}
