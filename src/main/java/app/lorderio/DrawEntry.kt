package app.lorderio

import android.view.View

/**
 * The pay panel's close button: closes the panel and nothing else.
 */
class DrawEntry(private val fragment: PayPanelFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.dismiss()
    }
}
