/*
 * Dismiss listener whose type selects how target is cast. Type 0 flushes an analytics event when
 * the clicked flag is unset. Any other type clears the BaseCallActivity's permissionDialog
 * reference.
 */
package com.normetra.app.live.internal.dialog

import android.content.DialogInterface
import app.analytics2.EventBuilder
import app.call3.BaseCallActivity
import app.log.Logs
import app.util3.AppUtils
import kotlin.jvm.internal.Ref

internal class DismissReporter(
    private val target: Any?,
    private val type: Int,
) : DialogInterface.OnDismissListener {
    override fun onDismiss(di: DialogInterface) {
        when (type) {
            0 -> {
                // Only a dismiss with no recorded click builds and flushes the event.
                if (!(target as Ref.BooleanRef).element) {
                    val event = EventBuilder(AppUtils.unscramble("anecgc_tmoiaat_"))
                    event.putParam(AppUtils.unscramble("scuia_tnbo"), AppUtils.unscramble("clseo"))
                    Logs.Defaults.flush(event, false, 3)
                }
            }

            else -> {
                (target as BaseCallActivity).permissionDialog = null
            }
        }
    }
}
