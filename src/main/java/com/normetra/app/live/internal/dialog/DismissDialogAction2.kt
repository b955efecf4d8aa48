/*
 * Invoking this no-argument function dismisses the held ConfirmDialogFragment with
 * dismissAllowingStateLoss, which also works after its state has been saved.
 */
package com.normetra.app.live.internal.dialog

import kotlin.jvm.internal.Lambda
import ui.dialog2.ConfirmDialogFragment

class DismissDialogAction2(
    @JvmField val fragment: ConfirmDialogFragment,
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        fragment.dismissAllowingStateLoss()
    }
}
