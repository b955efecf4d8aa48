/*
 * Holds a FloatVideoView and implements a one-argument function of a nullable View.
 */
package player

import android.view.View
import com.normetra.app.live.internal.widget.customlayout.FloatVideoView

internal class FloatVideoHideAction(private val videoView: FloatVideoView) : Function1<View?, Unit> {
    override fun invoke(view: View?) {
    }
}
