package effect

import app.gift.LabelledList
import com.normetra.app.live.lib_commons.widget.AnimEffectView
import ui.visible

/**
 * Posted 700 ms after a big super lucky win is bound: plays the win's effect on the slot's effect
 * view. The effect's URL is the matched background's subtitle (its resource URL); without one
 * nothing plays. kind is the task's kind as the layout posts it (8: the big-win effect).
 */
class PlayEffectTask(
    @JvmField val kind: Int,
    @JvmField val view: AnimEffectView,
    @JvmField val background: LabelledList?
) : Runnable {
    override fun run() {
        val url = background?.subtitle
        if (url.isNullOrBlank()) {
            return
        }
        view.visible()
        view.startPlayback(1, url.hashCode().toString(), url, false)
    }
}
