package app.camera.dispatch

import android.content.Context
import androidx.profileinstaller.ProfileInstaller
import app.base2.StoragePaths
import app.live.gift2.PrivateRoomCallFragment
import app.util3.AppUtils

/**
 * A posted task: kind picks the action, and payload must have the type that branch casts to.
 * 1 writes the app's install profile from a worker thread (the one-thread executor of MultiTask),
 * 3 plays the call-invite animation of app.live.ui5.PrivateRoomCallFragment once its views are laid out,
 * 5 is a private call's status poll after its end status, 9 saves the fetched country list where CountryFetchTask
 * reads it, 10 is the LingXian game bridge's event call (ActionTask's kind 10 runs it).
 */
class DelayedTaskWrapper(@JvmField val payload: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            1 -> ProfileInstaller.writeProfile(payload as Context)
            3 -> (payload as app.live.ui5.PrivateRoomCallFragment).animationView?.startAnimation()
            5 -> {
                val fragment = payload as PrivateRoomCallFragment
                val viewModel = fragment.privateRoomViewModel
                val roomCallId = viewModel?.callInfo?.roomCallId
                // Posted by EventCollectJob 3 s after the call's end status: the bound call's status
                // is polled again; polling marks it until the fragment detaches.
                if (viewModel != null && !roomCallId.isNullOrEmpty()) {
                    fragment.polling = true
                    viewModel.restartPolling(roomCallId)
                }
            }
            9 -> {
                val json = payload as String
                // Same lock and path as CountryFetchTask's read of this file.
                synchronized(AppUtils.unscramble("p_hrenaaoe")) {
                    AppUtils.writeStringToFile(json, StoragePaths.getInfoPath() + AppUtils.unscramble("p_hrenaaoe"))
                }
            }
            10 -> ActionTask(payload, 10).run()
        }
    }
}
