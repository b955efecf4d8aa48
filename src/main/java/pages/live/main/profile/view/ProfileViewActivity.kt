package pages.live.main.profile.view

import androidx.appcompat.app.AppCompatActivity

/**
 * A user's profile screen. NotificationHelper checks for it: while it is in front, no in-app push banner is shown.
 */
class ProfileViewActivity : AppCompatActivity()
