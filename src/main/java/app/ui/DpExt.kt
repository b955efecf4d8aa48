package app.ui

import android.view.View
import app.storage.UiUtils

/** Kotlin forms of UiUtils' dp conversions and visibility step. */
fun Float.dpToPx(): Float = UiUtils.dpToPx(this)

fun Int.dpToPxInt(): Int = UiUtils.dpToPxInt(this)

fun Int.dpToPxFloat(): Float = UiUtils.dpToPxFloat(this)

fun setGoneIfFalse(view: View, visible: Boolean) = UiUtils.setGoneIfFalse(view, visible)
