package pages.live.main.chat.session.detail

import androidx.appcompat.app.AppCompatActivity

/**
 * A chat session's detail screen. NotificationHelper checks for it: while it is in front, no in-app push banner is shown.
 */
class SessionDetailActivity : AppCompatActivity()
