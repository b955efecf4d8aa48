package insets

import android.view.View
import app.chat.filter.BaseFragment

/** Pads the view's top by inset (LiveTabFragment's top bar sits below the status bar this way). */
fun applyTopInset(view: View, inset: Int) {
    view.setPadding(view.paddingLeft, inset, view.paddingRight, view.paddingBottom)
}

/** The page's top inset: the status bar's height, 0 until the window has insets. */
fun BaseFragment.topInset(): Int = statusBarHeight
