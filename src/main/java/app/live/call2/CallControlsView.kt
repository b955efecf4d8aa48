/*
 * Binds a call's controls: the close button opens a room dialog, while a coroutine keeps the mic
 * toggle and camera view in step with shared state flows.
 */
package app.live.call2

import android.view.View
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.normetra.app.live.R
import com.normetra.app.live.live.liveroom.data.LiveRoomInfo
import kotlinx.coroutines.launch
import room.presenter.BaseRoomPresenter

class CallControlsView(root: View, lifecycleOwner: LifecycleOwner) : BaseRoomPresenter(root, lifecycleOwner) {
    /**
     * Read each time either camera-visibility source emits; changing it alone triggers no update.
     */
    var videoReady: Boolean = false

    override fun bindView(view: View) {
        val closeBtn = view.findViewById<ImageView>(R.id.kzr)
        val switchMic = view.findViewById<View>(R.id.i63)
        val switchCam = view.findViewById<View>(R.id.i62)
        closeBtn?.setOnClickListener(RoomDialogClickListener(closeBtn, this))
        // The lifecycle scope cancels both collectors when the owner is destroyed.
        this.lifecycleOwner.lifecycleScope.launch {
            ViewInitCoroutine(this@CallControlsView, switchMic, switchCam).run()
        }
    }

    override fun onRoomInfo(pb: LiveRoomInfo) {}
    override fun onRelease() {}
}
