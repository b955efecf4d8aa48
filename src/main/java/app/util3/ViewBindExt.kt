package app.util3

import android.view.View

/** Binds a click action to this view, debounced as ViewClicks.setDebouncedClick; a null view is left alone. */
fun View?.bind(action: (View) -> Unit) {
    if (this != null) ViewClicks.setDebouncedClick(this, action)
}
