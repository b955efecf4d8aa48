/*
 * Runs a dedicated handler thread that owns one Camera2 device and capture session, previews the
 * camera chosen by useFrontCamera, records that preview to a cache file, and closes what it
 * opened. startPreview and startRecording each launch a coroutine on this thread's own dispatcher,
 * so their camera calls run on the camera thread. View sizing hops to the main thread, and
 * recording results are posted there through mainHandler. startRecording relies on the device and
 * previewView that a preview leaves behind. stopCapture and releaseCamera close the session, the
 * recorder and the device.
 */
package app.camera2

import adv.ListAppender
import android.content.pm.PackageManager
import android.graphics.Point
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.params.StreamConfigurationMap
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.util.Size
import android.view.SurfaceHolder
import androidx.fragment.app.FragmentActivity
import app.analytics2.EventBuilder
import androidx.core.content.ContextCompat
import app.log.Reporter
import app.log.Logs
import app.picture.PictureUtils
import app.support.Analytics
import app.util3.AppUtils
import app.util3.Logger2
import com.normetra.app.live.diagnostics.LiveEventHandler
import com.normetra.app.live.internal.widget.AutoFitSurfaceView
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * A thread that manages a camera preview session using Camera2 API.
 */
class CameraSessionThread(
    private val activity: FragmentActivity,
) : HandlerThread(AppUtils.unscramble("caeerrdhtam_a")) {

    /** The camera thread's handler (LiveRoomFragment and ChronometerTimeoutListener post the release and stop on it). */
    @JvmField val cameraHandler: Handler
    /**
     * Handler on the main looper; startRecording posts its callback through it so the caller hears
     * the result on the main thread.
     */
    @JvmField val mainHandler: Handler
    /**
     * Wraps cameraHandler, so coroutines launched with it run on this thread's looper.
     */
    private val dispatcher: HandlerDispatcher
    /**
     * Set once by PreviewSizeUpdater; while it is non-null, later preview runs log instead of
     * adding another callback to the holder.
     */
    var surfaceCallback: PreviewSurfaceCallback? = null

    /**
     * The opened [CameraDevice].
     */
    @JvmField var cameraDevice: CameraDevice? = null

    /**
     * A reference to the opened [CameraCaptureSession].
     */
    @JvmField var captureSession: CameraCaptureSession? = null

    /**
     * Assigned only after the recorder has started; stopCapture stops it and checks its output
     * file.
     */
    var recordingOutput: RecordingStopper? = null

    /**
     * Notified when a recorded file is available.
     */
    var completionListener: CompletionListener? = null

    /** The view that the last preview draws on; a recording adds its surface beside it. */
    private var previewView: AutoFitSurfaceView? = null

    /**
     * A lazy instance of the current [CameraManager].
     */
    private val cameraManagerLazy = lazy {
        // The system service is fetched on the first read of cameraManager, not at construction.
        activity.getSystemService(AppUtils.unscramble("caaerm")) as CameraManager
    }

    val cameraManager: CameraManager get() = cameraManagerLazy.value

    /**
     * Empty until the first startPreview. It is compared with the newly chosen id to decide
     * whether the old session and device must be closed, and openCamera2 opens this id.
     */
    @JvmField var cameraId: String = ""

    /**
     * Set to true when a recording starts; the RecordingSession completion lambda or
     * startRecording's exception handler sets it back to false.
     */
    @JvmField val busy = AtomicBoolean(false)

    /**
     * A width of 0 means no size has been chosen yet. chooseOutputSize fills it only in that
     * state, so the size is picked once and kept even when the camera changes.
     */
    @JvmField var previewSize = Size(0, 0)

    @JvmField var useFrontCamera: Boolean = false

    /**
     * Cached camera id list, filled lazily by cameraIdAt.
     */
    var cameraIds: Array<String> = arrayOf()
        private set

    /**
     * start() has to come first: a HandlerThread's looper exists only once the thread is running,
     * and Handler(looper) needs it.
     */
    init {
        start()

        cameraHandler = Handler(looper)
        mainHandler = Handler(Looper.getMainLooper())
        dispatcher = cameraHandler.asCoroutineDispatcher()
    }

    // Second camera when the front camera is requested, otherwise the first one.
    private val cameraIdAt: String
        get() {
            // The id list is fetched on first use and then cached; an empty result is fetched
            // again on every read.
            if (cameraIds.isEmpty()) {
                cameraIds = cameraManager.cameraIdList
            }

            // Example: ids ["0","1"] with the front flag give "1"; ["0"] with the flag falls back
            // to "0"; an empty list gives "".
            val index = if (useFrontCamera) 1 else 0
            val identifier = when {
                cameraIds.size > index -> cameraIds[index]
                cameraIds.isNotEmpty() -> cameraIds[0]
                else -> ""
            }

            return identifier
        }

    /**
     * Start the camera preview on [view].
     */
    fun startPreview(view: AutoFitSurfaceView) {
        previewView = view
        // Logs the start with cameraId as it stands before this call picks a new one, plus the
        // front flag.
        Logs.Defaults.flush(
            EventBuilder(AppUtils.unscramble("anoicoderrt_c")).apply {
                put(ListAppender.appendParam("peiwevr", this, AppUtils.unscramble("scuia_tnbo"), "cdi"), cameraId)
                put(AppUtils.unscramble("rsrevee"), useFrontCamera.toString())
            },
            false,
            3
        )

        val captureContext = PictureUtils.createEmptyConfig()
        val thread = this
        // Any uncaught failure in the launched coroutine ends here. It is logged and reported with
        // the current cameraId and flag, and nothing is retried.
        val exceptionHandler = CoroutineExceptionHandler { context, throwable ->
            Logger2.logger.e(AppUtils.unscramble("xaHrml-eCearpseh"), AppUtils.unscramble("pereerri rv ow") + throwable.message)

            Logs.Defaults.flush(
                EventBuilder(AppUtils.unscramble("anoicoderrt_c")).apply {
                    put(ListAppender.appendParam("pervrire_oewr", this, AppUtils.unscramble("scuia_tnbo"), "erorr"), throwable.message.toString())
                    put(AppUtils.unscramble("cdi"), cameraId)
                    put(AppUtils.unscramble("rsrevee"), useFrontCamera.toString())
                },
                false,
                3
            )
        }
        CoroutineScope(dispatcher + captureContext + exceptionHandler).launch {
            val startTime = System.currentTimeMillis()
            // cameraIdAt may query the camera list, so this runs inside the coroutine on the
            // camera thread; the elapsed milliseconds are logged.
            val identifier = cameraIdAt
            Logger2.logger.d(
                AppUtils.unscramble("xaHrml-eCearpseh"),
                AppUtils.unscramble("pe=westri v") + (System.currentTimeMillis() - startTime)
            )

            view.chooseOutputSize(identifier, cameraManager)
            // PreviewSizeUpdater touches the view, so it runs on Main. Awaiting it makes sure the
            // surface is sized before the capture session is built on it.
            val parameterUpdate = async(Dispatchers.Main) {
                PreviewSizeUpdater(thread, view).run()
            }
            parameterUpdate.await()

            try {
                // Only a change of camera closes the old session and device. The same id keeps
                // both, and they are reused below.
                if (identifier != cameraId) {
                    captureSession?.stopRepeating()

                    //reset the session and device
                    captureSession?.close()
                    cameraDevice?.close()
                }

                // A failure while stopping or closing is logged in the catch below, and the launch
                // carries on.
                cameraId = identifier
            } catch (exc: Exception) {
                LiveEventHandler.appendAndLogError("pevei rw", StringBuilder(), exc, Logger2.logger, AppUtils.unscramble("xaHrml-eCearpseh"))
            }

            // The existing device is reused only when its id matches cameraId; otherwise
            // openCamera2 suspends until CameraOpenCallback settles its continuation.
            val device = cameraDevice.takeIf {
                it?.id == cameraId
            } ?: cameraManager.openCamera2()
            val targets = listOf(view.holder.surface)
            // Suspends until the continuation handed to CameraSessionStateCallback is resumed with
            // the configured session.
            val session = suspendCoroutine<CameraCaptureSession> {
                device.createCaptureSession(
                    targets,
                    CameraSessionStateCallback(device, it, thread),
                    null
                )
            }

            // The preview request targets only the view's surface and repeats with no capture
            // listener.
            val builder = session.device.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW)
            targets.forEach { builder.addTarget(it) }
            session.setRepeatingRequest(builder.build(), null, null)

            captureSession = session
            Logger2.i(
                AppUtils.unscramble("xaHrml-eCearpseh"),
                AppUtils.unscramble("cam=darIe") + cameraId + AppUtils.unscramble(",ts=") + (System.currentTimeMillis() - startTime)
            )
        }
    }

    /**
     * Stop this camera session.
     */
    fun stopCapture() {
        // The repeating preview is stopped and closed first. If a recording is attached, it is
        // stopped, and completionListener is notified through Analytics.launch only when the
        // output file exists; a missing file is only logged.
        captureSession?.stopRepeating()
        captureSession?.close()
        captureSession = null

        recordingOutput?.let {
            it.stop()
            val path = File(it.session.outputPath)

            if (path.exists()) {
                Analytics.launch {
                    completionListener?.onComplete()
                }
            } else {
                Logger2.logger.e(AppUtils.unscramble("xaHrml-eCearpseh"), AppUtils.unscramble("fnxitto e e sli") + path.path)
            }
        }
    }

    /**
     * Records the preview into a new file in the app's cache: the capture session is made again on
     * the preview's surface and a RecordingSession's, and the recorder starts once it repeats, so
     * [recordingOutput] (which stopCapture stops) and [busy] are set until it ends. callback hears (true, path) on
     * the main thread; with no open camera or preview, or on any failure, it hears (false, "")
     * through CallbackRunnable.
     */
    fun startRecording(callback: (Boolean, String?) -> Unit) {
        // Any throw in the launch, including a missing device or preview view, clears busy and
        // posts CallbackRunnable so the caller still gets an answer.
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            Logger2.logger.e(AppUtils.unscramble("xaHrml-eCearpseh"), throwable.toString())
            busy.set(false)
            mainHandler.post(CallbackRunnable(callback))
        }
        CoroutineScope(dispatcher + exceptionHandler).launch {
            // Both checks fail before busy is set, so an absent camera or preview never marks the
            // thread busy.
            val device = cameraDevice ?: throw IllegalStateException(cameraId)
            val view = previewView ?: throw IllegalStateException(cameraId)
            busy.set(true)
            // Falls back to 0 when the characteristic is absent.
            val orientation = cameraManager.getCameraCharacteristics(cameraId)
                .get(CameraCharacteristics.SENSOR_ORIENTATION) ?: 0
            // Named after the current clock; 1234 ms would give 1234.mp4 inside cacheDir.
            val outputPath = File(activity.cacheDir, System.currentTimeMillis().toString() + ".mp4").path
            // The session reports its result once the recording stops (RecordingStopper) or fails
            // (RecorderErrorListener): the thread is then free for the next one.
            val recording = RecordingSession(
                CameraOutputConfig(cameraId, device.id, previewSize, orientation), orientation, outputPath
            ) { busy.set(false) }
            // Reading value here yields the recorder's input surface, cast to Surface, before the
            // session is built with it.
            val recorderSurface = recording.surface.value as android.view.Surface
            val targets = listOf(view.holder.surface, recorderSurface)
            try {
                // The preview-only session is closed, because the new session must carry both the
                // view surface and the recorder surface.
                captureSession?.close()
                val session = suspendCoroutine<CameraCaptureSession> {
                    device.createCaptureSession(targets, CameraSessionStateCallback(device, it, this@CameraSessionThread), null)
                }
                val builder = device.createCaptureRequest(CameraDevice.TEMPLATE_RECORD)
                targets.forEach { builder.addTarget(it) }
                session.setRepeatingRequest(builder.build(), null, null)
                captureSession = session
                // The recorder is prepared and started only after the recording request repeats on
                // both targets.
                recording.recorder.prepare()
                recording.recorder.start()
            } catch (exc: Exception) {
                // On failure the recorder and its surface are released, and the rethrow reaches
                // the exception handler, which reports false.
                recording.recorder.release()
                recorderSurface.release()
                throw exc
            }
            // Reached only on success; stopCapture later finds the recording through this field.
            recordingOutput = RecordingStopper(recording, recorderSurface)
            mainHandler.post { callback(true, outputPath) }
        }
    }

    /** Closes the capture session and the camera device (LiveRoomFragment's onDestroy posts it on the camera thread). */
    fun releaseCamera() {
        // Both fields are nulled, so the next startPreview opens a fresh device instead of reusing
        // a closed one.
        captureSession?.close()
        captureSession = null
        cameraDevice?.close()
        cameraDevice = null
    }

    /**
     * Open the [CameraDevice].
     */
    private suspend fun CameraManager.openCamera2() = suspendCancellableCoroutine<CameraDevice> {
        //check permissions
        val selfPermission = ContextCompat.checkSelfPermission(
            activity, AppUtils.unscramble("airiAn.sCdenAmMd.pRosEoir")
        )
        // Without the checked permission the continuation fails, and the RuntimeException reaches
        // startPreview's exception handler.
        if (selfPermission != PackageManager.PERMISSION_GRANTED) {
            it.resumeWithException(
                RuntimeException(
                    AppUtils.unscramble("rrmpse aiqarnesemcoe iiru")
                )
            )
        } else {
            // A null handler makes the open callbacks arrive on the calling thread's looper, here
            // the camera thread. The id opened is the cameraId field set earlier in startPreview.
            val callback = CameraOpenCallback(this@CameraSessionThread, it)

            this.openCamera(cameraId, callback, null)
        }

    }

    /**
     * Picks the preview size once, bounded by the display and the default resolution.
     */
    private fun AutoFitSurfaceView.chooseOutputSize(cameraId: String, manager: CameraManager) {
        val captureSession = this@CameraSessionThread

        if (captureSession.previewSize.width == 0) {
            //collect camera information
            val characteristics = manager.getCameraCharacteristics(cameraId)
            val display = this.display
            val recordingResolution = CameraConstants.DEFAULT_RESOLUTION
            val size = Point()
            // Uses the full physical display size, including system bars.
            display.getRealSize(size)

            var displaySize = Resolution(size.x, size.y)

            // The display size is kept only when both its sides are smaller than the default
            // resolution; if either side reaches it, the default bounds the preview instead.
            displaySize = if (displaySize.longSide < recordingResolution.longSide &&
                displaySize.shortSide < recordingResolution.shortSide
            ) {
                displaySize
            } else {
                recordingResolution
            }

            //configure the settings
            val map =
                characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)
            StreamConfigurationMap.isOutputSupportedFor(SurfaceHolder::class.java)

            // Use the largest available size that fits within the bounds.
            val largest = map.getOutputSizes(SurfaceHolder::class.java)
                .asIterable()
                .sortedWith(AreaComparator<Any>())
                .map { Resolution(it.width, it.height) }
                .reversed()
                .firstOrNull { it.longSide <= displaySize.longSide && it.shortSide <= displaySize.shortSide }
                ?: throw NoSuchElementException(AppUtils.unscramble("Cc ane htralotoet eetn tnp.nsngienmeoiadcmc ho lileitc"))

            captureSession.previewSize = largest.size
        }
    }

    companion object {

        const val DEFAULT_FLAGS = 0
    }
}
