package app.click

import android.view.View
import androidx.activity.ComponentActivity

/**
 * A screen's back button: a tap goes through the activity's back-press dispatcher, so it takes the
 * same path (and the same callbacks) as the system back key. The id names the button of the
 * screen that set it; the preview screen's back button is 2.
 */
class ActivityClickListener(private val activity: ComponentActivity, val id: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.onBackPressedDispatcher.onBackPressed()
    }
}
