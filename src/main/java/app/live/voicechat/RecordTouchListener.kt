package app.live.voicechat

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import com.netease.nimlib.sdk.media.record.AudioRecorder
import com.netease.nimlib.sdk.media.record.RecordType
import input.PermissionGroup

/**
 * The hold-to-talk record button: pressing starts a voice message once the microphone is allowed
 * (the screen stays on while it records), moving off the button (VoiceChatPanel.isTouchOutside) turns the hint to "release to
 * cancel", and releasing sends it, or drops it when the finger is outside.
 */
class RecordTouchListener(private val panel: VoiceChatPanel) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                val activity = panel.container.activity ?: return false
                // Without the microphone the permission is asked for, and this press records nothing.
                if (!panel.checkPermission(PermissionGroup.Microphone)) return false
                panel.recordingEnabled = true
                activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                val recorder = panel.recorder ?: AudioRecorder(activity, RecordType.AAC, MAX_SECONDS, panel).also {
                    panel.recorder = it
                }
                recorder.startRecord()
            }
            MotionEvent.ACTION_MOVE -> {
                if (panel.isRecording) {
                    panel.recordingViews.update(VoiceChatPanel.isTouchOutside(event, v))
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                panel.recordingEnabled = false
                val cancel = event.actionMasked == MotionEvent.ACTION_CANCEL || VoiceChatPanel.isTouchOutside(event, v)
                panel.stopRecording(cancel)
            }
        }
        return true
    }

    private companion object {
        /** The longest voice message, in seconds. */
        const val MAX_SECONDS = 60
    }
}
