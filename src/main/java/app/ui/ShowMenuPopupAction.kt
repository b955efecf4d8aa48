/*
 * Opens the bag screen's menu popup below screen.iconView, preset with the current toggle state
 * and wired to ToggleSettingAction. Nothing happens when ActivityUtils reports the screen
 * unavailable.
 */
package app.ui

import android.view.View
import app.home.main.ui.pages.bag.BagTabsFragment
import kotlin.jvm.internal.Lambda
import popup.MenuPopup
import bag.ToggleViewModel
import app.storage.ActivityUtils

class ShowMenuPopupAction(@JvmField val screen: BagTabsFragment) : Lambda<Unit>(1), (View?) -> Unit {
    override fun invoke(view: View?) {
        if (!ActivityUtils.isUnavailable(screen)) {
            // A new popup and a new toggle action are created on every click.
            val popup = MenuPopup(screen)
            popup.onToggle = ToggleSettingAction(screen)
            val anchor = screen.iconView
            // The toggle state comes from the screen's view model, created on first use.
            popup.setChecked(screen.viewModelHolder.enabled)
            popup.showAsDropDown(anchor, 0, 0)
        }
    }
}
