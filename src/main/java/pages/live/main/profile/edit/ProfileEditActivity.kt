package pages.live.main.profile.edit

import androidx.appcompat.app.AppCompatActivity

/**
 * The profile editing screen. NotificationHelper checks for it: while it is in front, no in-app push banner is shown.
 */
class ProfileEditActivity : AppCompatActivity()
