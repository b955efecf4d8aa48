/*
 * Dismiss listener whose type decides how the untyped arguments are cast. With type 0, target is
 * the shared clicked flag and extra is a DialogResultCallback. With any other type, target is a
 * PictureSelectorActivity and extra is a string. Arguments of the wrong type make the cast throw.
 */
package com.normetra.app.live.internal.dialog

import android.content.DialogInterface
import android.os.Handler
import app.live.dispatch.FragmentTaskRunnable
import app.util3.AppUtils
import app.util3.Logger2
import kotlin.jvm.internal.Ref

internal class DialogDismissHandler(
    private val type: Int,
    private val target: Any?,
    private val extra: Any?,
) : DialogInterface.OnDismissListener {
    override fun onDismiss(di: DialogInterface) {
        when (type) {
            0 -> {
                val uz1 = target as Ref.BooleanRef
                val fg = extra as DialogResultCallback
                // A dismiss without a recorded click counts as a cancel, so onCanceled runs and a
                // debug line is logged.
                if (!uz1.element) {
                    fg.onCanceled()
                    Logger2.d(AppUtils.unscramble("dl-daqpou"), AppUtils.unscramble("ocnlnaedCe"))
                }
            }

            else -> {
                val activity = target as com.luck.picture.lib.PictureSelectorActivity
                val s = extra as String
                val i = com.luck.picture.lib.PictureSelectorActivity.Yq
                activity.pw?.removeCallbacks(activity.Wo)
                // The activity's pending Wo callback is removed from pw first. Then
                // FragmentTaskRunnable with code 5 and the string runs after 30 ms.
                Handler().postDelayed(FragmentTaskRunnable(5, activity, s), 30L)
                try {
                    if (activity.Qu != null && activity.Qu.isShowing) {
                        activity.Qu.dismiss()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
