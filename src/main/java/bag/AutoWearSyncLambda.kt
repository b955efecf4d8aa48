/*
 * Mirrors a package config's auto-wear flag into the toggle state, and a null config counts as
 * disabled.
 */
package bag

import com.normetra.app.live.lib_commons.model.bag.UserPackageConfig

internal class AutoWearSyncLambda(private val bagState: ToggleViewModel) : Function1<UserPackageConfig?, Unit> {
    override fun invoke(value: UserPackageConfig?) {
        val isEnabled = value !== null && value.isAutoWear()
        bagState.enabled = isEnabled
    }
}
