package app.camera.dispatch

import android.view.View
import com.normetra.app.live.lib_commons.model.gift.MicMagicAnimData
import com.normetra.app.live.live.view.SuperLuckyGiftMagicAnimView

/**
 * A posted task: kind picks the action, and owner and payload must have the types that branch casts to.
 * 7 ends one flight of SuperLuckyGiftMagicAnimView (posted 1000 ms after it starts, or at once when no flight
 * could be built): the gift image goes back to full scale and opacity and is hidden, as MicMagicRunnable
 * ends a MicMagicAnimView flight.
 */
class DeferredTask(@JvmField val kind: Int, @JvmField val owner: Any?, @JvmField val payload: Any?) : Runnable {
    override fun run() {
        when (kind) {
            7 -> {
                owner as SuperLuckyGiftMagicAnimView
                val giftImageView = (payload as MicMagicAnimData).giftImageView ?: return
                giftImageView.scaleX = 1.0f
                giftImageView.scaleY = 1.0f
                giftImageView.alpha = 1.0f
                giftImageView.visibility = View.GONE
            }
        }
    }
}
