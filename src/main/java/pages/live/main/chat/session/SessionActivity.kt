package pages.live.main.chat.session

import androidx.appcompat.app.AppCompatActivity

/**
 * A chat session screen. NotificationHelper checks for it: while it is in front, no in-app push banner is shown.
 */
class SessionActivity : AppCompatActivity()
