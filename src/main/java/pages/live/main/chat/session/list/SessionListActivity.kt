package pages.live.main.chat.session.list

import androidx.appcompat.app.AppCompatActivity

/**
 * The chat session list screen. NotificationHelper checks for it: while it is in front, no in-app push banner is shown.
 */
class SessionListActivity : AppCompatActivity()
