package com.normetra.app.live.internal.dialog

/**
 * The tag of the pending daily task dialog that LiveRoomBridge.showTip reads before it launches
 * PendingDialogBlock: the dialog's class name, a value of this build's choosing.
 */
object DialogTags {
    val tag: String = DailyTaskDialog::class.java.name
}
