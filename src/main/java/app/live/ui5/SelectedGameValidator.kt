/*
 * Shows a toast, re-shows the party panel, then compares the loaded profileInfo with the current
 * form. A different title text, a different binder imageUrl, or a selected theme gameId that
 * differs from the constructor's gameId each sends one report.
 */
package app.live.ui5

import app.util3.AppUtils
import app.util3.AppResources
import app.util3.ToastUtils
import com.normetra.app.live.R

/**
 * Shows the panel again and reports whether title, cover or theme were changed by the user
 */
class SelectedGameValidator( private val fragment: PartyRoomFragment,
        private val gameId: String?,
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        ToastUtils.showShort(AppResources.getAppString(R.string.si6)!!)
        fragment.showPanel()

        val inTitle = fragment.profileInfo?.title
        val outTitle = fragment.binder.titleText.text.toString()
        if (inTitle != outTitle) {
            fragment.reportEvent(AppUtils.unscramble("tilet"), AppUtils.unscramble("myoifd"))
        }
        val inUrl = fragment.profileInfo?.cover
        val outUrl = fragment.binder.imageUrl

        if (inUrl != outUrl) {
            fragment.reportEvent(AppUtils.unscramble("coerv"), AppUtils.unscramble("myoifd"))
        }
        val selectedGame = fragment.profileInfo?.themeList?.find { it.selected }
        val finalId = selectedGame?.gameId
        // With gameId "g1" and no theme marked selected, finalId is null, so the values differ and
        // a report is sent; a null profileInfo behaves the same way.
        if (gameId != finalId) {
            fragment.reportEvent(AppUtils.unscramble("thmee"), AppUtils.unscramble("myoifd"))
        }
    }
}
