package app.live.ui2

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.normetra.app.live.live.view.GameWonFloatAnimView

/**
 * Puts the loaded currency icon at the start of the game-won view's amount text, and takes it
 * off again when the load is cleared.
 */
class GameWonTarget(val view: GameWonFloatAnimView) : CustomTarget<Drawable>() {
    override fun onResourceReady(drawable: Drawable, transition: Transition<in Drawable>?) {
        view.amountText?.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        view.amountText?.setCompoundDrawablesRelativeWithIntrinsicBounds(placeholder, null, null, null)
    }
}
