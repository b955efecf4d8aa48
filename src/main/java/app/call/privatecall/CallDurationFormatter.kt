/*
 * Formats elapsed call seconds and writes them into the fragment's durationText, doing nothing
 * when that view is null. The minute count picks one of three layouts, and every result ends with
 * an "s" suffix.
 */
package app.call.privatecall

import app.events.padTwoDigits
import app.util3.AppUtils

class CallDurationFormatter(val fragment: PrivateCallFragment) : (Int) -> Unit {
    override fun invoke(elapsedSec: Int) {
        fragment.durationText?.apply {
            val minutes = elapsedSec / 60
            val display = when {
                minutes == 0 -> {
                    "${AppUtils.permute("0:")}${(elapsedSec % 60).padTwoDigits()}"
                }
                minutes < 60 -> {
                    val remainder = elapsedSec % 60
                    "${minutes.padTwoDigits()}:${remainder.padTwoDigits()}"
                }
                else -> {
                    // Example: 3725 seconds gives minutes 62, so h is 1, m is 2 and s is 3725 -
                    // 3600 - 120 = 5, joined as "01:02:05".
                    val h = minutes / 60
                    val m = minutes % 60
                    val s = elapsedSec - h * 3600 - m * 60
                    "${h.padTwoDigits()}:${m.padTwoDigits()}:${s.padTwoDigits()}"
                }
            }
            text = "${display}s"
        }
    }
}
