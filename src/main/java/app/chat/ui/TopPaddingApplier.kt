/*
 * After a two-second delay, shows the host's chat root once, padded to sit below the add button,
 * and hides it on tap; a stored flag that starts out true keeps it to one showing.
 */
package app.chat.ui

import android.view.View
import app.storage.KvStore
import app.storage.UiUtils
import app.ui2.ViewHelper
import app.util3.AppUtils
import app.util3.ViewClicks
import com.normetra.app.live.R
import kotlinx.coroutines.delay

class TopPaddingApplier(val host: LiveTabsFragment) {
    suspend fun run() {
        // The delay is cancellable, so cancelling the calling coroutine within two seconds leaves
        // the flag and views untouched.
        delay(2000L)
        val prefs = KvStore.instance
        val active = prefs.getBooleanOrDefault(
            AppUtils.unscramble("krtoypp_ip_e_uopugp"),
            true
        )
        if (!active) return
        // The flag is cleared before the views are checked, so a missing content view still uses
        // up the one showing.
        prefs.putBoolean(AppUtils.unscramble("krtoypp_ip_e_uopugp"), false)

        val content = host.contentView ?: return
        val chatRoot = content.findViewById<View>(R.id.kbu)

        val location = IntArray(2)
        host.addButton?.getLocationInWindow(location)
        val buttonY = location[1]
        // A y of 0, left when the add button is null or sits at the window top, falls back to
        // 80dp. Otherwise the padding is y plus 40dp; for example, y=300 with 40dp at 120px gives
        // 420px.
        val topPadding = if (buttonY == 0) {
            UiUtils.dpToPxFloat(80).toInt()
        } else {
            buttonY + UiUtils.dpToPxFloat(40).toInt()
        }
        chatRoot.setPadding(0, topPadding, UiUtils.dpToPxFloat(12).toInt(), 0)

        ViewHelper.show(chatRoot)
        ViewClicks.setDebouncedClick(chatRoot) {
            ViewHelper.hide(chatRoot)
        }
    }
}
