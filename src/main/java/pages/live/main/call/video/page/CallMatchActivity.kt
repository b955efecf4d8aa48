package pages.live.main.call.video.page

import androidx.appcompat.app.AppCompatActivity

/**
 * The video call match screen. NotificationHelper checks for it: while it is in front, no in-app push banner is shown.
 */
class CallMatchActivity : AppCompatActivity()
