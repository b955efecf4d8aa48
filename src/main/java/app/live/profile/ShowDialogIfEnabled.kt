/*
 * Click handler that opens the guide page only while the fragment reports hints enabled; otherwise
 * the click does nothing.
 */
package app.live.profile

import android.view.View
import app.main.home.ui.entry.WebPayActivity

class ShowDialogIfEnabled(private val fragment: AuditScene) : (View) -> Unit {
    override fun invoke(view: View) {
        if (fragment.isHintEnabled()) {
            WebPayActivity.Launcher.start(fragment.requireContext(), WebPayActivity.GUIDE_URL, false)
        }
    }
}
