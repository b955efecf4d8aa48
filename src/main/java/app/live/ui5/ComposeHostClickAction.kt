/*
 * Click callback that ignores the clicked view and hands the dialog's composeHost to
 * ViewHelper.show.
 */
package app.live.ui5

import android.view.View
import app.ui.click.ViewHelper

class ComposeHostClickAction(private val owner: HourlyRankingDialog) : Function1<View?, Unit> {
    override fun invoke(
        event: View?
    ): Unit = ViewHelper.show(
        owner.composeHost
    )
}
