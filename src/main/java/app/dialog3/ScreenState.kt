/*
 * Snapshot of the dialog screen: the content node tree, the dialog events shown, and whether the
 * view is expanded.
 */
package app.dialog3

import app.util3.AppUtils

data class ScreenState(
    val nodes: List<ContentNode>,
    val entries: List<DialogEvent>,
    val expanded: Boolean,
) {
    override fun toString(): String {
        return AppUtils.decode("SAADgemenittpul(udSsiara=omeidtti") + nodes +
            AppUtils.decode(",imeed=tIsma ") + entries +
            AppUtils.decode(",ied=auatl b") + expanded + ")"
    }
}
