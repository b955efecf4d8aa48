package com.normetra.app.live.internal.dialog

import android.content.DialogInterface
import app.events4.EventReporter
import app.util3.AppUtils
import com.normetra.app.live.lib_commons.model.search.NewUserInfo
import kotlin.jvm.internal.Ref

/**
 * Reports an event when the dialog is dismissed while the clicked flag is not set.
 */
internal class UserDismissReporter(
    private val clicked: Ref.BooleanRef,
    private val userInfo: NewUserInfo,
) : DialogInterface.OnDismissListener {

    /**
     * Reports only when no click set the flag. roomType is sent as a string, and a null uid is
     * replaced by a fallback value.
     */
    override fun onDismiss(di: DialogInterface) {
        if (!clicked.element) {
            EventReporter.reportSubscription(
                AppUtils.unscramble("clseo"),
                userInfo.roomType.toString(),
                userInfo.uid ?: AppUtils.unscramble(""),
            )
        }
    }
}
