package app.ui.click

import android.view.View

/** Kotlin form of ViewHelper.setOnClickAction: a throttled click action; a null view is left alone. */
fun <T : View> T?.setOnClickAction(action: (View) -> Unit) = ViewHelper.setOnClickAction(this, action)
