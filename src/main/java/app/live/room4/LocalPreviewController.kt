/*
 * Places a local camera preview from the RTC engine into a container view and stops it when the
 * presenter is released. bindView starts the preview at once when RtcManager already has an
 * engine, or after async init otherwise; startLocalPreview swaps a fresh SurfaceView into the
 * container and binds it as the local video canvas. Room events, pause and resume use the
 * previewReady flag and posted DispatchTasks to restart or stop the preview, while RtcManager's
 * joinAttempts counter and hasJoined flag are shared across instances.
 */
package app.live.room4

import android.view.SurfaceView
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.lifecycle.LifecycleOwner
import app.events5.Subscribe as AuditAnnotation
import org.greenrobot.eventbus.Subscribe as EventHandler
import app.camera.dispatch.DispatchTask
import com.normetra.app.live.live.liveroom.data.LiveRoomInfo
import app.core.AppHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.live.event.LiveRoomInfo2
import app.live.event.RoomCmdEvent
import io.agora.rtc2.RtcEngine
import io.agora.rtc2.video.CameraCapturerConfiguration
import io.agora.rtc2.video.VideoCanvas
import org.greenrobot.eventbus.ThreadMode
import room.presenter.BaseRoomPresenter
import app.live.rtc.RtcManager
import androidx.lifecycle.lifecycleScope
import app.data.UserSession
import app.util3.Logger2
import util.StringDecoder2

@AuditAnnotation
class LocalPreviewController(
    val container: ViewGroup?,
    lifecycleOwner: LifecycleOwner,
    var pageName: String
) : BaseRoomPresenter(container!!, lifecycleOwner, false) {

    var previewReady = false
    var surfaceView: SurfaceView? = null

    companion object {
        @JvmField
        val TAG = StringDecoder2.unscramble("d-q") + LocalPreviewController::class.java.simpleName
    }

    override fun onAttached() {
        val attempts = RtcManager.joinAttempts
        // Counts live instances on the shared counter; onRelease undoes it.
        attempts.set(attempts.get() + 1)
        Logger2.log(TAG, StringDecoder2.unscramble("caamca r derd ") + attempts.get())
    }

    override fun bindView(view: View) {
        val engine = RtcManager.rtcInit()
        if (engine != null) {
            startLocalPreview(engine)
        } else {
            RtcManager.initEngineAsync(null, 4000L) { success ->
                if (success && !previewReady) {
                    container?.post(DispatchTask(this, 7))
                }
            }
        }
    }

    @EventHandler(threadMode = ThreadMode.MAIN)
    fun onLiveRoomEvent(event: RoomCmdEvent) {
        when (event.code) {
            4099 -> previewReady = true
            8193 -> {
                val info = event.data
                if (info is LiveRoomInfo2 && info.isRoomType2) {
                    lifecycleOwner.lifecycleScope.launch(Dispatchers.Main, block = PreviewStopper(2, null) as suspend CoroutineScope.() -> Unit)
                }
            }
            8198 -> {
                RtcManager.rtcEngine?.startPreview()
            }
        }
    }

    override fun onPaused() {
        previewReady = true
    }

    override fun onRelease() {
        val attempts = RtcManager.joinAttempts
        var count = attempts.get()
        // Decrements only when positive, so an unmatched release leaves the counter at zero
        // instead of negative.
        if (count > 0) {
            count--
            attempts.set(count)
            Logger2.log(TAG, StringDecoder2.unscramble("calars   recsmo") + attempts.get())
        }
        lifecycleOwner.lifecycleScope.launch(Dispatchers.Main, block = PreviewStopper(2, null) as suspend CoroutineScope.() -> Unit)
        // Detaches the surface from whatever parent it has, even one other than the container,
        // before clearing the container.
        surfaceView?.parent?.let { (it as? ViewGroup)?.removeView(surfaceView) }
        surfaceView = null
        container?.removeAllViews()
        Logger2.d(TAG, StringDecoder2.unscramble("reimleVvswoleA"))
    }

    override fun onResumed() {
        // A preview interrupted by a pause is restarted one second after resume, but only on the
        // two named pages; the flag is cleared either way.
        if (previewReady && (pageName == "beauty_settings" || pageName == "before_live")) {
            mainHandler.postDelayed(DispatchTask(this, 3), 1000L)
        }
        previewReady = false
    }

    override fun onRoomInfo(info: LiveRoomInfo) {}

    fun startLocalPreview(engine: RtcEngine) {
        container?.let { parent ->
            surfaceView = SurfaceView(AppHolder.application).apply {
                setZOrderMediaOverlay(true)
            }
            val prev: View? = surfaceView
            // Clearing the container first leaves the new surface as its only child.
            if (parent.childCount > 0) {
                parent.removeAllViews()
            }
            // Only FrameLayout and RelativeLayout parents receive the surface; any other ViewGroup
            // gets nothing added, though the canvas is still set up below.
            when (parent) {
                is FrameLayout -> parent.addView(prev, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
                is RelativeLayout -> parent.addView(prev, RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT))
            }
            if (prev is TextureView || prev is SurfaceView) {
                val canvas = VideoCanvas(prev, 1, UserSession.getUidNumber())
                RtcManager.rtcEngine?.setupLocalVideo(canvas)
            }
        }
        if (!RtcManager.hasJoined) {
            // hasJoined lives on RtcManager, so the camera is switched once, on the first preview
            // any controller starts while the flag is false.
            RtcManager.hasJoined = true
            engine.switchCamera()
        }
        // Requests 640x480 capture at 15 fps.
        engine.setCameraCapturerConfiguration(
            CameraCapturerConfiguration(
                CameraCapturerConfiguration.CaptureFormat(640, 480, 15)
            )
        )
        if (RtcManager.isAndroid15OrLater()) engine.stopPreview()
        engine.startPreview()
    }
}
