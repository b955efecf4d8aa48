/*
 * Click action that stops the shared sound player and runs onConfirm while the dialog is still
 * showing, then dismisses it.
 */
package app.live.ui3

import android.app.Dialog
import android.view.View
import com.netease.nim.base.common.sound.AVChatSoundPlayer

class StopSoundAndDismissB(
    private val dialog: Dialog,
    private val onConfirm: () -> Unit
) : (View) -> Unit {
    override fun invoke(view: View) {
        AVChatSoundPlayer.instance().stop()
        onConfirm()
        dialog.dismiss()
    }
}
