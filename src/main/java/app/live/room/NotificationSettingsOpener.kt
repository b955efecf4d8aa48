/*
 * Click handler that, on Android O and later, starts an activity with a decoded action and a URI
 * made of a decoded prefix plus this app's package name; any exception, or an older release, falls
 * back to startPackageIntent.
 */
package app.live.room

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import app.util3.AppUtils
import com.normetra.app.live.DatingApplication
import com.normetra.app.live.internal.activity.VipCardActivity

class NotificationSettingsOpener(
	private val page_VipCardActivity: VipCardActivity
) : Function1<View, Unit>{
	override fun invoke(p : View) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			try {
				val intent = Intent().apply {
					action =
						AppUtils.decode("aits_FIEGotATTTns.INN.PCTdPOdg_eIrAnSIiOSN")
					data = Uri.parse(AppUtils.decode("pgkca:ae") + DatingApplication.instance.packageName)
				}
				page_VipCardActivity.startActivity(intent)
			} catch (e: Exception){
				e.printStackTrace()
				page_VipCardActivity.startPackageIntent()
			}
		} else {
			page_VipCardActivity.startPackageIntent()
		}
	}
}
