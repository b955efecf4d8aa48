package com.normetra.app.live.lib_commons.services.live

import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.hardware.display.DisplayManager
import android.hardware.display.VirtualDisplay
import android.media.MediaRecorder
import android.media.projection.MediaProjection
import android.media.projection.MediaProjectionManager
import android.os.Binder
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import androidx.core.app.NotificationCompat
import androidx.core.app.ServiceCompat
import app.feed3.MediaScanTask
import app.feed3.MultiTask
import app.util3.Logger2
import app.util3.ScreenRecordHelper
import java.io.File

/**
 * The live room's screen recorder. ScreenRecordController starts and binds it with the screen
 * capture grant (result code and data); it records the screen into ScreenRecordHelper's public
 * folder until it is stopped. Each finished clip joins ScreenRecordHelper's records, the folder is
 * scanned, and readyAction tells the room that a clip is ready.
 */
class MediaProjectionService : Service() {

    inner class LocalBinder : Binder() {
        val service: MediaProjectionService
            get() = this@MediaProjectionService
    }

    /** Set by the room once bound; run after each finished clip. */
    var readyAction: (() -> Unit)? = null

    /** True while a recording runs (set through MultiTask kind 6 once the recorder started). */
    var active = false

    private val binder = LocalBinder()
    private val mainHandler = Handler(Looper.getMainLooper())
    private var projection: MediaProjection? = null
    private var virtualDisplay: VirtualDisplay? = null
    private var recorder: MediaRecorder? = null
    private var outputPath: String? = null

    override fun onBind(intent: Intent?): IBinder = binder

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val resultCode = intent?.getIntExtra(EXTRA_RESULT_CODE, Activity.RESULT_CANCELED) ?: Activity.RESULT_CANCELED
        val data = intent?.getParcelableExtra<Intent>(EXTRA_RESULT_DATA)
        if (resultCode == Activity.RESULT_OK && data != null) {
            // A screen capture grant is honoured only in a foreground service of the media
            // projection type, started before the projection is asked for.
            startAsForeground()
            startRecording(resultCode, data)
        }
        return START_NOT_STICKY
    }

    private fun startAsForeground() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getSystemService(NotificationManager::class.java)
                .createNotificationChannel(NotificationChannel(TAG, TAG, NotificationManager.IMPORTANCE_LOW))
        }
        val notification = NotificationCompat.Builder(this, TAG)
            .setSmallIcon(applicationInfo.icon)
            .setOngoing(true)
            .build()
        // ServiceCompat passes the type on only where the platform takes one (Android 10 and later).
        ServiceCompat.startForeground(this, NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION)
    }

    /** Starts a recording, unless one runs or no folder or projection can be had. */
    fun startRecording(resultCode: Int, data: Intent) {
        if (recorder != null) return
        val dir = ScreenRecordHelper.publicStorageDir() ?: return
        try {
            val manager = getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
            val mediaProjection = manager.getMediaProjection(resultCode, data) ?: return
            val metrics = resources.displayMetrics
            // Encoders want even sizes.
            val width = metrics.widthPixels / 2 * 2
            val height = metrics.heightPixels / 2 * 2
            val file = File(dir, FILE_PREFIX + System.currentTimeMillis() + FILE_SUFFIX)
            val mediaRecorder = MediaRecorder()
            // Stored at once, so that release() in the catch below frees it when a later step throws.
            recorder = mediaRecorder
            mediaRecorder.setVideoSource(MediaRecorder.VideoSource.SURFACE)
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264)
            mediaRecorder.setVideoSize(width, height)
            mediaRecorder.setVideoFrameRate(FRAME_RATE)
            mediaRecorder.setVideoEncodingBitRate(width * height * BITS_PER_PIXEL)
            mediaRecorder.setOutputFile(file.absolutePath)
            mediaRecorder.prepare()
            // From Android 14 a projection makes no display until a stop callback is registered.
            mediaProjection.registerCallback(object : MediaProjection.Callback() {
                override fun onStop() {
                    stopRecording()
                }
            }, mainHandler)
            virtualDisplay = mediaProjection.createVirtualDisplay(
                TAG, width, height, metrics.densityDpi,
                DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, mediaRecorder.surface, null, null
            )
            mediaRecorder.start()
            projection = mediaProjection
            outputPath = file.absolutePath
            ScreenRecordHelper.capturing = true
            mainHandler.post(MultiTask(this, 6))
        } catch (e: Exception) {
            Logger2.e(TAG, e.toString())
            release()
        }
    }

    /** Ends the recording; a clip that was written joins the records and the room is told. */
    fun stopRecording() {
        val mediaRecorder = recorder ?: return
        var finished = true
        try {
            mediaRecorder.stop()
        } catch (e: RuntimeException) {
            // A recording stopped before any frame leaves no playable file.
            finished = false
        }
        val path = outputPath
        release()
        if (finished && path != null) {
            ScreenRecordHelper.addLocalVideo(path)
            Thread(MediaScanTask(2)).start()
            readyAction?.invoke()
        }
    }

    private fun release() {
        recorder?.release()
        recorder = null
        virtualDisplay?.release()
        virtualDisplay = null
        projection?.stop()
        projection = null
        outputPath = null
        active = false
        ScreenRecordHelper.capturing = false
        ServiceCompat.stopForeground(this, ServiceCompat.STOP_FOREGROUND_REMOVE)
    }

    override fun onDestroy() {
        stopRecording()
        release()
        super.onDestroy()
    }

    companion object {
        @JvmField
        val TAG: String = MediaProjectionService::class.java.simpleName

        /** The intent extras that carry the capture grant. */
        const val EXTRA_RESULT_CODE = "result_code"
        const val EXTRA_RESULT_DATA = "result_data"

        private const val FILE_PREFIX = "record_"
        private const val FILE_SUFFIX = ".mp4"
        private const val NOTIFICATION_ID = 0x5c7
        private const val FRAME_RATE = 30
        private const val BITS_PER_PIXEL = 4
    }
}
