package app.live.ui3

import android.app.Activity
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity

/**
 * The screen that the Me tab's first entry (the mq1 item, ConfigHolder) opens, with the page it is
 * opened from. It holds only its start.
 */
class EntryActivity : AppCompatActivity() {
    companion object {
        const val KEY_FROM = "from"

        /** Opens the screen from [activity], marked with [from]; a missing activity opens nothing. */
        @JvmStatic
        fun start(activity: Activity?, from: String) {
            activity ?: return
            activity.startActivity(Intent(activity, EntryActivity::class.java).putExtra(KEY_FROM, from))
        }
    }
}
