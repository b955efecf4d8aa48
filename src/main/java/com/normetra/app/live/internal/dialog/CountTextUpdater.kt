/*
 * Writes a formatted countdown into the dialog's subtitle view. Negative values are ignored, so
 * the last shown text stays.
 */
package com.normetra.app.live.internal.dialog

import app.storage.UiUtils

class CountTextUpdater(@JvmField val holder: CouponDialogManager.CouponDialogViews) : (Int) -> Unit {
    override fun invoke(seconds: Int) {
        if (seconds >= 0) {
            holder.subtitleView.text = UiUtils.formatSeconds(seconds)
        }
    }
}
