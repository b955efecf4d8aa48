/*
 * Boolean-result callback for the search screen that dismisses the session dialog, then shows a
 * short toast whose string resource depends on the result.
 */
package app.ui3

import android.app.Dialog
import app.home.live.ui.pages.tabs.SearchActivity
import app.util3.ToastUtils

class DialogResultHandler(
    private val fragment: SearchActivity
) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        (fragment.sessionHelper as Dialog).dismiss()
        ToastUtils.showShort(
            fragment.getString(
                if (result) com.normetra.app.live.R.string.sck else com.normetra.app.live.R.string.scj
            )
        )
    }
}
