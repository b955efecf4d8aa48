package app.live.call2

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

internal class VisibilityCollector(private val camView: View) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // False also removes the view from layout.
        this.camView.visibility = if (value) View.VISIBLE else View.GONE
    }
}
