package app.live.room4

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.config3.DefaultConfig
import app.live.dispatch.DispatchRunnable2
import app.util3.AppUtils
import app.util3.ScreenRecordHelper
import com.normetra.app.live.lib_commons.services.live.MediaProjectionService
import com.normetra.app.live.live.liveroom.data.LiveRoomInfo
import room.presenter.BaseRoomPresenter

/**
 * Screen recording in the live room. On the first room info it asks for the capture: the stored
 * answer (PermissionResultLambda stores 2 for yes, ToggleCallback 1 for "don't ask") decides
 * whether the ask dialog shows (DispatchRunnable2 kind 9), the capture is requested at once, or
 * nothing happens. The granted capture (request 102) starts and binds MediaProjectionService,
 * which MediaProjectionConnection hands back as recordService; leaving the room stops it.
 */
class ScreenRecordController(view: View, owner: LifecycleOwner) : BaseRoomPresenter(view, owner) {

    var recordService: MediaProjectionService? = null
    private val connection = MediaProjectionConnection(this)
    private var bound = false
    private var asked = false

    override fun bindView(rootView: View) {
    }

    override fun onRoomInfo(info: LiveRoomInfo) {
        if (asked) return
        asked = true
        when (DefaultConfig.store.getInt(AppUtils.unscramble("lrdheeai_uirz_erovotc"), 0)) {
            0 -> mainHandler.post(DispatchRunnable2(this, 9))
            2 -> ScreenRecordHelper.requestScreenCapture(host)
        }
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode != REQUEST_SCREEN_CAPTURE || resultCode != Activity.RESULT_OK || data == null) return
        val intent = Intent(host, MediaProjectionService::class.java)
            .putExtra(MediaProjectionService.EXTRA_RESULT_CODE, resultCode)
            .putExtra(MediaProjectionService.EXTRA_RESULT_DATA, data)
        host.startService(intent)
        if (!bound) {
            bound = host.bindService(intent, connection, Context.BIND_AUTO_CREATE)
        }
    }

    override fun onRelease() {
        if (bound) {
            host.unbindService(connection)
            bound = false
        }
        host.stopService(Intent(host, MediaProjectionService::class.java))
        recordService = null
    }

    companion object {
        /** The request code ScreenRecordHelper.requestScreenCapture uses. */
        const val REQUEST_SCREEN_CAPTURE = 102
    }
}
