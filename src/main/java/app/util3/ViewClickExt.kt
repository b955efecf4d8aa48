package app.util3

import android.view.View

/** Kotlin form of ViewClicks.setDebouncedClick: clicks within 800 ms of the last one are dropped. */
infix fun View.setDebouncedClick(action: (View) -> Unit) = ViewClicks.setDebouncedClick(this, action)
