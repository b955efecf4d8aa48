/*
 * Sends a click on a mic entry to one of three callbacks on the holder's listener, chosen by the
 * entry's micStatus. Before that, the clicked view is made unclickable for 800 units. A null
 * status, or one that matches none of the three decoded strings, triggers no callback. As a
 * function type, it can be passed wherever a (View, QuataTixUserInfo) -> Unit lambda is expected.
 */
package app.live.dialog2

import android.view.View
import app.util3.StringDecoder
import app.util3.ViewClicks
import com.normetra.app.live.live.data.QuataTixUserInfo

class MicActionHandler(
    private val holder: MicListHolder
) : (View, QuataTixUserInfo) -> Unit {

    override fun invoke(view: View, info: QuataTixUserInfo) {
        // Click blocking runs before the status check, so the view is blocked even when no
        // callback fires.
        ViewClicks.disableClickFor(
            800L,
            view
        )
        val status = info.micStatus
        if (status != null) {
            // Match the status by hash code first, then by the string itself
            when (status.hashCode()) {
                // The string comparison after each hash match keeps a different status that shares
                // the same hash code from reaching the wrong callback.
                3327275 -> {
                    if (status == StringDecoder.decode("lock")) {
                        holder.listener.onLock(info)
                    }
                }

                110124231 -> {
                    if (status == StringDecoder.decode("taenk")) {
                        holder.listener.onTaken(info)
                    }
                }

                96634189 -> {
                    if (status == StringDecoder.decode("emtyp")) {
                        holder.listener.onEmpty(info)
                    }
                }
            }
        }
    }
}
