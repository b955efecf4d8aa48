package app.share

import android.app.Activity
import android.view.View

/**
 * The back icon of MyLanguageActivity's title bar (the page shows it mirrored for Arabic):
 * a tap closes the page.
 */
class CallbackBinder(private val view: View, private val activity: Activity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.finish()
    }
}
