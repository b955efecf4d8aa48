/*
 * Copies the id text of the UserCardFragment it was built with to the system clipboard when
 * clicked, then shows a short confirmation toast, using that fragment's host activity for the
 * clipboard service.
 */
package app.live.profile2

import android.content.ClipData
import android.content.ClipboardManager
import android.view.View
import app.util3.AppResources
import app.util3.AppUtils
import app.util3.ToastUtils
import com.normetra.app.live.R

class CopyTextOnClick(
    private val userCardFragment: UserCardFragment
) : Function1<View, Unit> {

    override fun invoke(view: View) {
        // The clicked view is not used; the copied text is always read from the fragment's idText.
        val text = userCardFragment.idText.text

        // Null check
        if (text == null || text.isEmpty()) return

        // Get clipboard manager
        val context = userCardFragment.hostActivity
        val clipboard = context.getSystemService(
            AppUtils.unscramble("coidrlbap")
        ) as ClipboardManager

        // Copy to clipboard
        clipboard.setPrimaryClip(
            ClipData.newPlainText(null, text)
        )

        // Show toast message
        ToastUtils.showShort(
            AppResources.getAppString(R.string.nwi)
        )
    }
}
