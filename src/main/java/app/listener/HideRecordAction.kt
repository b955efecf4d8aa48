/*
 * Click handler that calls AnchorRecordView.startRecording on the wrapped view, whatever its
 * current state.
 */
package app.listener

import android.view.View

import com.normetra.app.live.internal.widget.record.AnchorRecordView

internal class HideRecordAction(val view: AnchorRecordView) : (View) -> Unit {
    override fun invoke(it: View) {
        AnchorRecordView.startRecording(view)
    }

}
