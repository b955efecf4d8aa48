package app.util3

import android.view.View

/** Kotlin form of ViewClicks.setDebouncedClick: clicks within 800 ms of the last one are dropped. */
infix fun View.setDebouncedClick(action: (View) -> Unit) = ViewClicks.setDebouncedClick(this, action)

/** Kotlin form of ViewClicks.setClickDebounce: clicks within [millis] of the last one are dropped. */
fun <T : View> T.setClickDebounce(millis: Long, action: (View) -> Unit) = ViewClicks.setClickDebounce(this, millis, action)

/** setOnPulseClick: another name that callers (LiveCoverViewHolder) give setDebouncedClick. */
fun View.setOnPulseClick(action: (View) -> Unit) = ViewClicks.setDebouncedClick(this, action)
