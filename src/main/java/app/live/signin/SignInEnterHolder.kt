/*
 * Holds a sign-in view and a sliding panel that hosts it, both built lazily on first use. It
 * starts a sign-in result observer as soon as the holder is constructed. popup delegates to
 * followPanel, so reading popup builds the panel and, through it, signInView. The observer runs on
 * IO in the lifecycle coroutine scope of the owner passed in, so it is cancelled when that
 * lifecycle is destroyed.
 */
package app.live.signin

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import activity.redirect.ActivityRedirectItem
import app.base.LifecycleAttachedView
import app.render.ViewRenderer
import app.display.AnimMode
import app.display.Direction
import app.builder.Options
import app.builder.ViewOptions
import app.ui3.DialogClickListener3
import app.storage.UiUtils
import com.normetra.app.live.internal.widget.SignInEnterView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SignInEnterHolder(view: View, rl: LifecycleOwner) : LifecycleAttachedView(view, rl, true) {
    var popupLayout: ActivityRedirectItem? = null

    val signInView: Lazy<SignInEnterView> = lazy {
        // Needs the holder's activity when first read, which happens while followPanel is built.
        SignInEnterView(activity)
    }

    /**
     * Built once, on first access to popup, and attached to the holder's view then. It slides from -87dp to
     * 1dp from the right or bottom edge. autoStart is false, so attaching does not show it.
     */
    val followPanel: Lazy<ViewRenderer> = lazy {
        val builder = ViewOptions.ViewOptionsBuilder()
        val endDistance = UiUtils.dpToPxFloat(1)
        val startDistance = UiUtils.dpToPxFloat(-87)
        builder.endDistance = endDistance
        builder.startDistance = startDistance
        builder.requestCode = 0
        builder.view = signInView.value
        builder.dismissOnTap = true
        builder.direction = Direction.RIGHT_OR_BOTTOM
        builder.resetThreshold()
        builder.cancelable = true
        builder.swipeType = AnimMode.Normal
        builder.resetDistance()
        Options.OptionsBuilder.applyClickListener(builder, DialogClickListener3(this@SignInEnterHolder, 1))
        builder.autoStart = false
        (builder.copyOptions() as ViewOptions).createForGroup(view as ViewGroup)
    }

    val popup: ViewRenderer by followPanel

    init {
        rl.lifecycle.coroutineScope.launch(Dispatchers.IO, block = ObserveSignInResultJob(this@SignInEnterHolder, null) as suspend CoroutineScope.() -> Unit)
    }

    override fun onDetached() {

    }

    override fun bindView(view: View) {

    }
}
