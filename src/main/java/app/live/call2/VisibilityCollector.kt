package app.live.call2

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

internal class VisibilityCollector(private val camView: View) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // 0 is View.VISIBLE and 8 is View.GONE, so false also removes the view from layout.
        this.camView.visibility = if (value) 0 else 8
    }
}
