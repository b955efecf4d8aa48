/*
 * Handles the close click by gating the camera preview on permissions. Without them it shows the
 * permission dialog and logs an error; with them it switches from the intro container to the
 * camera controls and starts preview on the surface.
 */
package app.live.screen

import android.view.View
import com.normetra.app.live.internal.dialog.PermissionDialogs
import app.ui2.ViewHelper
import app.util3.AppUtils
import app.util3.Logger2

class ShowCancelDialogAction(
    val fragment: LiveRoomFragment
) : (View) -> Unit {

    override fun invoke(view: View) {
        val recorder = fragment.recorder
        //没有权限时弹出权限对话框，有权限时开始预览
        if (!PermissionDialogs.hasPrimaryPermissions()) {
            PermissionDialogs.showPermissionDialog(fragment.requireActivity())
                .setOnCancelListener(
                    DialogCancelListener(0)
                )

            Logger2.e(
                AppUtils.unscramble("VRdagicladrFtUmerondoeope"),
                AppUtils.unscramble("rdnrio mnoeeoswopNr sci")
            )
        } else {
            ViewHelper.gone(fragment.containerView)
            // Showing controlPanel here is what later lets onVisible restart the preview.
            ViewHelper.visible(fragment.controlPanel)
            recorder.startPreview(fragment.previewSurface)
        }
    }
}
