/*
 * On a toggle click, passes the inverse of the view's selected state to selectAll, clears any
 * current combo, then redraws every adapter row.
 */
package app.dranotix

import android.view.View

internal class SelectToggleAction(
    private val adapterHost: GiftUserPanelHolder,
) : (View) -> Unit {

    override fun invoke(toggleView: View) {
        val nextState = !toggleView.isSelected
        adapterHost.giftViewModel?.selectAll(nextState)

        if (adapterHost.micViewModel?.currentCombo != null) {
            adapterHost.micViewModel?.currentCombo = null
        }

        adapterHost.adapter?.notifyDataSetChanged()
    }
}
