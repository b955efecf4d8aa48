/*
 * Boolean-result callback for the search screen: on true it shows one toast and finishes the
 * screen, on false it shows another toast and leaves the screen open.
 */
package app.ui3

import app.home.live.ui.pages.tabs.SearchActivity
import app.util3.ToastUtils

class FinishOnResultHandler(
    private val fragment: SearchActivity
) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        if (result) {
            ToastUtils.showShort(fragment.getString(com.normetra.app.live.R.string.sck))
            fragment.finish()
        } else {
            ToastUtils.showShort(fragment.getString(com.normetra.app.live.R.string.scj))
        }
    }
}
