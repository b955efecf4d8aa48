/*
 * Click handler that dismisses the owning banner dialog, whichever view was clicked.
 */
package app.live.ui3

import android.view.View

internal class CloseBannerListener(private val owner: CmsBannerDialog) :
    Function1<View, Unit> {
    override fun invoke(view: View) {
        owner.dismiss()
    }
}
