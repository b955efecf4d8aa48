package app.ui2

import android.view.View

/** Extension forms of ViewHelper's calls; a null view is left alone. */
fun View?.show() = ViewHelper.show(this)

fun View?.hide() = ViewHelper.hide(this)

fun View?.gone() = ViewHelper.gone(this)

fun View?.visible() = ViewHelper.visible(this)

fun View?.invisible() = ViewHelper.invisible(this)

/** Shows the view when visible is true, and takes it out of the layout otherwise. */
fun View?.setVisibleIfTrue(visible: Boolean) = if (visible) ViewHelper.show(this) else ViewHelper.hide(this)

/** Extension form of ViewHelper.setGradientColors: the text in a gradient between two colour resources. */
fun android.widget.TextView?.setMultiColorText(startColorRes: Int, endColorRes: Int) = ViewHelper.setGradientColors(this, startColorRes, endColorRes)
