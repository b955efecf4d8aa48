package app.storage

import android.view.View

/** Kotlin forms of UiUtils' view and value checks. */
fun View.setVisible(visible: Boolean) = UiUtils.setVisibleIfTrue(this, visible)

fun View.isVisible(): Boolean = UiUtils.isVisible(this)

fun View.setVisibleOrInvisible(visible: Boolean) = UiUtils.setVisibleOrInvisible(this, visible)

fun Int.containsInt(vararg values: Int): Boolean = UiUtils.containsInt(this, *values)

/** Starts the loading spin that clearAnimation() stops (ViewHelper.startAnimation). */
fun View.playAnimation() = app.ui2.ViewHelper.startSpin(this)

/** A dp count in pixels, as UiUtils.dpToPxFloat gives it (SignInDialog's sizes). */
fun Int.dp2Px(): Float = UiUtils.dpToPxFloat(this)
