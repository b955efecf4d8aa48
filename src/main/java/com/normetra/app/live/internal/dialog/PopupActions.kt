package com.normetra.app.live.internal.dialog

/**
 * The actions behind a popup menu: DialogClickListener2 (kind 0) dismisses the popup and opens a
 * message dialog whose action, CallbackAction, calls onCancel here.
 */
interface PopupActions {
    fun onCancel()
}
