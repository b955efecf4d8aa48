/*
 * Shows queued won-gift dialogs one after another until a shared counter reaches zero. Each pass
 * that finds a queued gift pops it, inflates one of two layouts chosen by compactLayout, fills in
 * the coins and formatted amount, shows the dialog, pushes it onto the host's dialog stack, then
 * waits retryDelayMs. The counter drops by one only after a dialog has been shown, so it counts
 * shown gifts, not loop passes.
 */
package app.live.gift2

import android.widget.TextView
import app.live.ui3.ClickCallbackAction
import app.util3.AppResources
import app.util3.DialogFactory
import app.util3.ViewClicks
import com.normetra.app.live.R
import com.normetra.lib.images.InflaterProvider
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

internal suspend fun luckyGiftShowLoop(
    remaining: Ref.IntRef,
    host: GameWinSharePresenter,
) {
    while (remaining.element != 0) {
        if (host.wonGifts.isNotEmpty()) {
            val ctx = host.hostFragment
            val win = host.wonGifts.pop()
            val tablet = host.compactLayout
            val callback = VoidCallback(host)
            val view = if (tablet) {
                InflaterProvider.from(ctx).inflate(R.layout.p5c, null)
            } else {
                InflaterProvider.from(ctx).inflate(R.layout.p5b, null)
            }
            val dialog = DialogFactory.createCenteredDialog(ctx, view, tablet, tablet, false, false, false, false, 0f, 496)
            dialog.setCanceledOnTouchOutside(false)
            // Outside taps and back do not close the dialog, so the confirm button's VoidCallback
            // is the only handler attached here.
            dialog.setCancelable(false)
            val coinsText = view.findViewById<TextView>(R.id.jl0)
            val amountText = view.findViewById<TextView>(R.id.jl1)
            val confirmButton = view.findViewById<TextView>(R.id.j3a)
            coinsText.text = win.wonCoins.toString()
            // The gift amount is formatted into the smb string resource.
            amountText.text = String.format(AppResources.getAppString(R.string.smb)!!, win.giftAmount)
            ViewClicks.setDebouncedClick(confirmButton, ClickCallbackAction(callback))
            dialog.show()
            host.dialogStack.push(dialog)
            delay(host.retryDelayMs)
            remaining.element--
        }
    }
}
