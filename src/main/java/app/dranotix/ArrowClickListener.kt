package app.dranotix

import android.view.View

/**
 * The arrow in PhotoWallFilter's popup: a tap closes the popup, whose dismiss listener
 * (onPopupDismissed) then redraws the header.
 */
class ArrowClickListener(arrow: View, private val filter: PhotoWallFilter) : View.OnClickListener {
    override fun onClick(v: View) {
        filter.popupWindow?.dismiss()
    }
}
