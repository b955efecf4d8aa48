/*
 * Click callback that dismisses the held CampaignDialogFragment, whichever View was clicked.
 */
package com.normetra.app.live.internal.dialog

import android.view.View
import kotlin.jvm.internal.Lambda

internal class DismissDialogOnClick(
    @JvmField val dialog: CampaignDialogFragment
) : Lambda<Unit>(1), (View) -> Unit {

    override fun invoke(it: View) {
        dialog.dismiss()
    }
}
