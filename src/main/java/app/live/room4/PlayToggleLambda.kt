/*
 * Handles the music-list toggle: outside a load it resets the mixing volume and, when an overlay
 * exists, either appends the cached tracks or loads the full list once permission is granted.
 * Without permission it shows a confirm dialog whose confirm button runs RequestPermissionLambda.
 */
package app.live.room4

import android.widget.TextView
import app.dialogs.ConfirmDialogClick
import app.dialogs.DismissDialogClick
import app.events4.EventReporter
import app.params.RoomParamsFormatter
import app.permission.PermissionChecker
import app.storage.ActivityUtils
import app.storage.UiUtils
import app.util3.AppResources
import app.util3.AppUtils
import app.util3.DialogFactory
import app.util3.PackageNameResolver
import app.util3.ViewClicks
import com.normetra.app.live.R
import com.normetra.lib.images.LayoutInflaterProvider

class PlayToggleLambda(private val presenter: LiveMusicPanel) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // A call during a load returns here, so it changes neither the volume nor the list.
        if (presenter.isLoading) return

        presenter.adjustMixingVolume(0)

        // With no overlay view the call stops after the volume reset, and neither branch below
        // runs.
        val overlay = presenter.overlayView ?: return
        val isHidden = !UiUtils.isVisible(overlay)
        val list = presenter.cachedList

        // Cached tracks are used only when the cache is non-empty and the overlay is visible; an
        // empty cache or a hidden overlay falls through to the permission check.
        if (list.isNotEmpty() && !isHidden) {
            // Logic: Show the panel and append cached tracks
            EventReporter.reportMusicListEvent(
                AppUtils.unscramble("c_akdpciuoll"),
                presenter.adapter.getSelectedMusic().size.toString(),
                presenter.roomParams?.roomType?.toString() ?: "-1",
                presenter.roleLabel,
                presenter.roomParams?.let { RoomParamsFormatter.format(it) } ?: AppUtils.unscramble("")
            )
            presenter.updateStatusText()
            presenter.appendMusics(list)
        } else {
            // Logic: Ask for the permission in a dialog if it is not granted yet
            if (!PermissionChecker.isGranted(presenter.host, presenter.tagName)) {
                val host = presenter.host
                val lambda = RequestPermissionLambda(presenter)

                // Inflated with no parent; the dialog built from it can be dismissed by back or by
                // a touch outside.
                val view = LayoutInflaterProvider.from(host).inflate(R.layout.p3y, null)
                val dialog = DialogFactory.createDialog(host, view)
                dialog.setCanceledOnTouchOutside(true)
                dialog.setCancelable(true)

                val title = view.findViewById<TextView>(R.id.jgy)
                val cancel = view.findViewById<TextView>(R.id.tvCancel)
                val sure = view.findViewById<TextView>(R.id.tvConfirm)

                title.text = AppResources.getString3(R.string.tvq, PackageNameResolver.resolve(host))

                ViewClicks.setDebouncedClick(cancel, DismissDialogClick(dialog))
                // Both buttons use debounced clicks; confirm gets the dialog and
                // RequestPermissionLambda through ConfirmDialogClick.
                ViewClicks.setDebouncedClick(sure, ConfirmDialogClick(dialog, lambda))
                // The dialog is not shown while the host is finishing or destroyed.
                if (!ActivityUtils.isFinishingOrDestroyed(host)) {
                    dialog.show()
                }
            } else {
                // Permission granted: load the full music list
                presenter.loadMusicList()
            }
        }
    }
}
