/*
 * Callback that shows the mask image and starts an endless pulse on it, but only for pinned
 * options and when KeyCodes.anyTargetKey(6) is true.
 */
package app.live.ui3

import android.animation.ObjectAnimator
import android.content.Context
import android.widget.ImageView
import app.image.ImageLoader
import app.ui2.visible
import app.util3.AppUtils
import app.util3.KeyCodes
import app.util3.Logger2
import com.normetra.app.live.R
import kotlin.jvm.internal.Ref
import settings.Options

class PulseAnimationStarter(
    private val context: Context,
    private val imageView: ImageView,
    private val animatorRef: Ref.ObjectRef<ObjectAnimator?>
) : (Options?) -> Unit {
    override fun invoke(options: Options?) {
        // Null, unpinned or unmatched input leaves the view and any running animator untouched.
        if (options == null) return
        if (!options.pinned) return
        val match = KeyCodes.anyTargetKey(6)
        if (!match) return

        val tag = AppUtils.unscramble("ceVIillaengieiolrdnovCtcgmiaDLoae")
        val message = AppUtils.unscramble("slnwAFmhsioah")
        Logger2.log(tag, message)

        val imageRes = R.mipmap.nde

        ImageLoader.loadResource(context, imageView, imageRes)
        imageView.visible()

        val oldAnimator = animatorRef.element
        // Cancelling the stored animator first keeps repeated calls from stacking animations.
        oldAnimator?.cancel()

        val propertyName = AppUtils.unscramble("alhap")
        // One cycle moves the unscrambled property from 1 to 0.5 and back to 1 over 1000 ms. Since
        // the values are symmetric, REVERSE looks the same on every pass, and INFINITE repeats
        // until the animator is cancelled.
        val alphaAnimator = ObjectAnimator.ofFloat(imageView, propertyName, 1f, 0.5f, 1f)
        val duration = 1000L
        alphaAnimator.duration = duration

        val repeatMode = ObjectAnimator.REVERSE
        alphaAnimator.repeatMode = repeatMode

        val infinite = ObjectAnimator.INFINITE
        alphaAnimator.repeatCount = infinite

        alphaAnimator.start()
        // The animator is stored so AnimatorDetachCleaner can cancel it.
        animatorRef.element = alphaAnimator
    }
}
