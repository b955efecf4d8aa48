package app.live.audit

import androidx.lifecycle.Observer
import app.storage.UiUtils

/**
 * Keeps LiveWallFragment's help icon in step with PayEntryState.visible: only an explicit true
 * shows it. Nothing happens before the icon has been looked up.
 */
class HelpIconObserver(private val fragment: LiveWallFragment) : Observer<Boolean?> {
    override fun onChanged(value: Boolean?) {
        fragment.helpIcon?.let { UiUtils.setVisibleIfTrue(it, value == true) }
    }
}
