package pages.live.main.call.voice.page

import androidx.appcompat.app.AppCompatActivity

/**
 * The voice call screen. NotificationHelper checks for it: while it is in front, no in-app push banner is shown.
 */
class VoiceCallActivity : AppCompatActivity()
