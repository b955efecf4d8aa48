package app.live.screen

import android.view.View
import com.normetra.app.live.internal.dialog.PermissionDialogs

/**
 * Checks the recording permissions again: without them the permission dialog shows, and its cancel
 * is reported (DialogCancelListener's second kind); with them the preview starts again.
 */
class PermissionCheckAction(
    val fragment: LiveRoomFragment
) : (View) -> Unit {

    override fun invoke(view: View) {
        if (!PermissionDialogs.hasPrimaryPermissions()) {
            PermissionDialogs.showPermissionDialog(fragment.requireActivity())
                .setOnCancelListener(DialogCancelListener(1))
        } else {
            fragment.recorder.startPreview(fragment.previewSurface)
        }
    }
}
