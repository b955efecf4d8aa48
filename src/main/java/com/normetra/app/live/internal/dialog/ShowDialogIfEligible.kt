/*
 * Fetches the private room info and decides whether to show a dialog. A failed fetch is logged and
 * gives false, except for cancellation, which is rethrown. If the call ability is on, no dialog is
 * shown. Otherwise the dialog is shown on the main thread, and the function suspends until it is
 * dismissed, which returns true, or returns false at once when show gives null.
 */
package com.normetra.app.live.internal.dialog

import app.base.BaseDialogFragment
import app.live.model.Failure
import app.live.model.Success
import privateroom.ServiceHolder
import app.support.Analytics
import app.util3.Logger2
import util.unscramble
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

internal suspend fun LiveDialogController.showDialogIfEligible(): Boolean {
    val channelInfo =
        when (val result = ServiceHolder.getInstance().fetchPrivateRoomInfo()) {
            is Success -> result.value
            is Failure -> {
                val t = result.cause
                if (t !is CancellationException) {
                    Logger2.log(
                        "GDgeiudQeuoleiau".unscramble(),
                        "cSreUeotIe:hvotgoorotdlorcaagfeRimho riekDoaP nwpRm".unscramble() + t
                    )
                    return false
                }
                // A cancelled lookup passes the cancellation on to the caller.
                throw t
            }
        }
    Logger2.log("GDgeiudQeuoleiau".unscramble(), "cSreUeoewtpi:oRaghoDcaaPdktvh imlo".unscramble() + channelInfo)
    // A null channelInfo makes this comparison false, so the dialog is still shown.
    if (channelInfo?.isCallAbilityOn() == true) return false
    // suspendCoroutine does not react to cancellation, so the caller stays suspended until the
    // dialog is dismissed.
    return suspendCoroutine { cont ->
        Analytics.launchOnMain {
            val dialog =
                BaseDialogFragment.show(activity, "fmonir_am".unscramble())
            if (dialog != null) {
                dialog.dismissCallback = { cont.resume(true) }
            } else {
                cont.resume(false)
            }
        }
    }
}
