/*
 * Click callback for a view: it logs a page name through Logs, then starts an activity from the
 * fragment using an Intent that targets HelpListFragment's class.
 */
package app.chat.ui

import android.content.Intent
import android.view.View
import app.home.main.ui.pages.help.HelpListFragment
import app.log.Logs
import app.util3.AppUtils

class CallHistoryClickHandler(private val fragment: LiveTabsFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        Logs.logPage(AppUtils.unscramble("ciyslroahtl"))
        fragment.startActivity(Intent(fragment.activity, HelpListFragment::class.java))
    }
}
