/*
 * Shows or hides the fragment's imageView through UiUtils.setVisibleIfTrue; a null imageView makes
 * the call do nothing.
 */
package app.game.actions

import app.storage.UiUtils
import com.normetra.app.live.internal.fragment.game.GameTabFragment

class ToggleImageVisibilityAction(private val owner: GameTabFragment) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        owner.imageView?.apply { UiUtils.setVisibleIfTrue(this, visible) }
    }
}
