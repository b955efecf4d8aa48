/*
 * Handles a tap in the guide dialog that sends the user to the system notification settings. It
 * reports an event, then marks the dialog as awaiting settings. On API 26 and above it starts an
 * intent whose data URI ends in this app's package name. Below API 26, or if starting that
 * activity throws, it opens the dialog's general app-settings screen instead.
 */
package app.game.lobby

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import app.util3.AppUtils
import com.normetra.app.live.DatingApplication

class NotificationSettingsClickListener(
    private val fragment: NotificationGuideDialog
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        val action = AppUtils.unscramble("cntnieou")
        NotificationGuideDialog.reportEvent(action)
        // Set before either branch runs, so the flag is true whether the notification intent or
        // the fallback screen opens.
        fragment.awaitingSettings = true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                val intent = Intent(AppUtils.unscramble("aits_FIEGotATTTns.INN.PCTdPOdg_eIrAnSIiOSN")).apply {
                    data = Uri.parse(
                        AppUtils.unscramble("pgkca:ae") +
                                DatingApplication.instance.packageName
                    )
                }
                fragment.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
                fragment.openAppSettings()
            }
        } else {
            fragment.openAppSettings()
        }
    }
}
