package pages.social.feed.screens.group

import androidx.appcompat.app.AppCompatActivity

/**
 * A group's detail screen. NotificationHelper checks for it: while it is in front, no in-app push banner is shown.
 */
class GroupDetailActivity : AppCompatActivity()
