package app.ui.actions

import androidx.fragment.app.FragmentActivity

/**
 * Opens the PK panel's banner dialog (PkRoomDialog, the panel the close button opens too) when the
 * mic button is tapped outside the PK's mic stage. index is the banner's page; the panel has one.
 */
object BannerLauncher {
    @JvmStatic
    fun show(activity: FragmentActivity?, index: Int) {
        if (index == 0) {
            PkRoomDialog.DialogLauncher.showIfAbsent(activity)
        }
    }
}
