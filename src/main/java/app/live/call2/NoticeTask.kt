package app.live.call2

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import callevents.CallEventHub
import com.normetra.app.live.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Shows the notice as a banner on top of the call screen for its duration, or until cancelled,
 * then removes it. The banner's id stays in the fragment, so a pay success that cancels this task
 * can remove it.
 */
internal class NoticeTask(
    private val fragment: CallTimerFragment,
    private val notice: CallEventHub.CallNotice
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val root = fragment.activity.findViewById<FrameLayout>(R.id.ioh) ?: return
        val banner = TextView(fragment.activity)
        banner.id = View.generateViewId()
        banner.text = notice.text
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.CENTER_HORIZONTAL
        )
        root.addView(banner, params)
        fragment.bannerId = banner.id
        try {
            delay(notice.durationMs)
        } finally {
            // A cancelled task (a newer notice, a pay success) removes its banner as well.
            root.removeView(banner)
            if (fragment.bannerId == banner.id) fragment.bannerId = 0
        }
    }
}
