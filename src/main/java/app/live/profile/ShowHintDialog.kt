/*
 * Click handler that always opens the hint page from the fragment's context.
 */
package app.live.profile

import android.view.View
import app.main.home.ui.entry.WebPayActivity

class ShowHintDialog(private val fragment: AuditScene) : (View) -> Unit {
    override fun invoke(v: View) {
        WebPayActivity.Launcher.start(fragment.requireContext(), WebPayActivity.HINT_URL, false)
    }
}
