/*
 * Handles the start click: swaps the start, stop and hint texts for the status text, then
 * schedules TaskRunnable with the fragment after a random delay.
 */
package app.live.screen

import android.view.View
import app.dispatch2.TaskRunnable
import pay.LongFieldAppender
import app.ui2.ViewHelper
import app.util3.AppUtils
import app.util3.Logger2
import kotlin.random.Random

class ResetViewsOnClick(
    val fragment: LiveRoomFragment,
) : (View) -> Unit {
    override fun invoke(view: View) {
        ViewHelper.visible(fragment.statusText)
        ViewHelper.gone(fragment.startText)
        ViewHelper.gone(fragment.stopText)
        ViewHelper.gone(fragment.hintText)
        //点击开始按钮后延迟10-30秒再执行任务
        val delayMillis = Random.nextInt(10, 30) * 1000L

        Logger2.d(
            AppUtils.unscramble("VRdagicladrFtUmerondoeope"),
            LongFieldAppender.appendLong("dir=nutoa", StringBuilder(), delayMillis)
        )
        // The task runs through startText's message queue, not the fragment's handler.
        fragment.startText.postDelayed(TaskRunnable(fragment, 5), delayMillis)
    }
}
