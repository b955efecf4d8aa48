/*
 * Wraps a fixed View as a no-argument function that returns it on every call.
 */
package app.util3

import android.view.View

class ViewSupplier(val view:View):()->View {
    override fun invoke(): View {
        return view
    }
}
