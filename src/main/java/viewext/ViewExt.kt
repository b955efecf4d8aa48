package viewext

import android.view.View
import app.ui2.setMargins

/** The same margin on all four sides, when the view's params carry margins. */
fun View.setMargins(margin: Int) = setMargins(margin, margin, margin, margin)
