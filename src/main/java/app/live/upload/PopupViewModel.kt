package app.live.upload

import androidx.lifecycle.ViewModel

/**
 * The launcher-icon screen's model: the screen's popup requests run in its scope, so they outlive a
 * configuration change and stop when the screen is gone for good.
 */
class PopupViewModel : ViewModel()
