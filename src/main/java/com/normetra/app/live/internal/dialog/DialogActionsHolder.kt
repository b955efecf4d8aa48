package com.normetra.app.live.internal.dialog

import android.app.Dialog

/**
 * Holds the actions type of the option dialogs (SettingsClickListener's confirm path,
 * DialogDismissAction).
 */
object DialogActionsHolder {
    /**
     * What a dialog's confirm button runs, and what runs when it is dismissed (DialogDismissAction),
     * each with the dialog it belongs to.
     */
    interface DialogActions {
        fun onConfirm(dialog: Dialog)

        fun onDismiss(dialog: Dialog)
    }
}
