package layout

import android.view.View

/** Sets the top margin, when the view's params carry margins. */
fun View.setTopMargin(margin: Int) = app.ui2.setTopMargin(margin, this)
