package panel

import android.view.View
import android.widget.Chronometer
import android.widget.TextView
import com.normetra.app.live.R

/**
 * The views a voice recording shows over the chat: the recording [indicator], the [timer] of its
 * length and the [hint] under it, which tells how to cancel.
 */
class RecordingViews(val indicator: View?, val timer: Chronometer?, val hint: TextView?) {
    /** The hint for a finger over the record button, or, with [cancelling], outside it (release cancels). */
    fun update(cancelling: Boolean) {
        hint?.setText(if (cancelling) R.string.record_release_cancel else R.string.record_slide_cancel)
    }
}
