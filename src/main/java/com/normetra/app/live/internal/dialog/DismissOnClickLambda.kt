/*
 * Click callback that dismisses its CampaignDialogFragment; the clicked view is ignored.
 */
package com.normetra.app.live.internal.dialog

import android.view.View

internal class DismissOnClickLambda(private val dialog: CampaignDialogFragment) : Function1<View, Unit> {
  override fun invoke(v: View) { dialog.dismiss() }
}
