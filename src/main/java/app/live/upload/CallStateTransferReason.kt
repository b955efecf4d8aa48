package app.live.upload

import androidx.lifecycle.ViewModel

/**
 * The daily task dialog's model: the dialog's task requests (start, claim, red dot) run in its
 * scope, so they outlive a configuration change and stop when the dialog is gone for good.
 */
class CallStateTransferReason : ViewModel()
