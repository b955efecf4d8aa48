/*
 * Click callback that ignores the clicked view and runs the holder's dismissAction.
 */
package app.live.audit

import android.view.View

class ClickForwardAction(private val owner: BannerHolder) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        p1 as View
        owner.dismissAction.invoke()
    }
}
