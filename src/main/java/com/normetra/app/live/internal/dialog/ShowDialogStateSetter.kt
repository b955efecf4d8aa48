/*
 * Assigns the given state to the DialogHolder, then calls show on it.
 */
package com.normetra.app.live.internal.dialog

/** 弹窗状态修改器 */
object ShowDialogStateSetter : (DialogHolder, DialogHolder.Config.DialogState) -> Unit {
    override fun invoke(t: DialogHolder, u: DialogHolder.Config.DialogState) {
        t.state = u
        t.show()
    }
}
