package pages.social.feed.screens.moment

import androidx.appcompat.app.AppCompatActivity

/**
 * The moments screen. NotificationHelper checks for it: while it is in front, no in-app push banner is shown.
 */
class MomentActivity : AppCompatActivity()
