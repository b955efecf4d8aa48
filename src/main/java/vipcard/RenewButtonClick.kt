package vipcard

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.View
import com.normetra.app.live.internal.activity.VipCardActivity

/**
 * The renew button, which shows while a bought card's page has notifications off: it opens the
 * app's notification settings (the app's details page before Android O, or when that fails).
 */
class RenewButtonClick(private val activity: VipCardActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        val packageName = activity.packageName
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                activity.startActivity(
                    Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
                )
                return
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        activity.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null)))
    }
}
