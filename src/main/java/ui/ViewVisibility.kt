package ui

import android.view.View
import app.ui2.ViewHelper

// Extension forms of ViewHelper's show and hide, as the views call them; a null view is left as it is.

fun View?.visible() = ViewHelper.visible(this)

fun View?.show() = ViewHelper.show(this)

fun View?.gone() = ViewHelper.gone(this)

fun View?.hide() = ViewHelper.hide(this)

/** Hidden but keeping its place in the layout. */
fun View?.invisible() = ViewHelper.invisible(this)

/** Visible when the flag is true, otherwise out of the layout. */
fun View?.setVisibleIfTrue(visible: Boolean) {
    if (visible) ViewHelper.show(this) else ViewHelper.hide(this)
}
