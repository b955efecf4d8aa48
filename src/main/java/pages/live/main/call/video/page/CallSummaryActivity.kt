package pages.live.main.call.video.page

import androidx.appcompat.app.AppCompatActivity

/**
 * The screen that sums up a finished video call. NotificationHelper checks for it: while it is in front, no in-app push banner is shown.
 */
class CallSummaryActivity : AppCompatActivity()
