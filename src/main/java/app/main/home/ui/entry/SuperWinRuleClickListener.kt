/*
 * A click handler that opens WebPayActivity with the super-win game list rule URL from
 * CommonConstantsKt, passing true as the third argument.
 */
package app.main.home.ui.entry

import android.view.View

import com.normetra.app.live.lib_commons.model.CommonConstantsKt

class SuperWinRuleClickListener(val activity: WebPayActivity) : Function1<View?, Unit> {

    override fun invoke(view: View?) {
        WebPayActivity.Launcher.start(
            activity,
            CommonConstantsKt.getSUPER_WIN_GAME_LIST_RULE_URL(),
            true
        )
    }
}
