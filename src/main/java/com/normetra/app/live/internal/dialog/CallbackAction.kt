/*
 * Forwards an invocation to onCancel of the given actions and does nothing when they are null.
 */
package com.normetra.app.live.internal.dialog

import com.normetra.app.live.internal.dialog.PopupActions

class CallbackAction(val actions: PopupActions?) : Function0<Unit> {
    override fun invoke() {
        if (this.actions != null) {
            this.actions.onCancel()
        }
    }
}
