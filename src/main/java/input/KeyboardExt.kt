package input

import android.app.Activity
import app.imageload.AppUtils

/** Hides the soft keyboard from the screen's focused view. */
fun Activity.hideKeyboard() = AppUtils.hideKeyboard(this)
