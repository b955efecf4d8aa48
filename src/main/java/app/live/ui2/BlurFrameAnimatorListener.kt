/*
 * Finishes a scroll of a BlurFrameLayout when its animator ends, unless the listener was built
 * with fresh set. It restores the holder image, resets the main image and reports the result
 * through the frame's scrollAction callback. The action string decides which image the holder
 * shows and which callback string is sent. The frame's shouldFresh and shouldLoad flags are
 * cleared here, so each requested refresh or load is reported once.
 */
package app.live.ui2

import android.animation.Animator
import app.collections.ListJoiner
import app.image.ImageLoader
import app.ui2.ViewHelper
import app.util3.AppUtils
import app.util3.Logger2
import com.normetra.app.live.R
import com.normetra.app.live.live.view.BlurFrameLayout

/**
 * BlurFrameLayout AnimatorListener - scroll animation completion logic.
 * Handles the "fresh" and "load" actions, or a default scroll. Each restores
 * the holder alpha, resets the image, and triggers the scroll callback with the
 * matching action string.
 */
class BlurFrameAnimatorListener(
    private val fresh: Boolean,
    private val frame: BlurFrameLayout,
    private val action: String
) : Animator.AnimatorListener {

    /**
     * Only the end of the animation does any work.
     */
    override fun onAnimationCancel(animator: Animator) {}
    override fun onAnimationRepeat(animator: Animator) {}
    override fun onAnimationStart(animator: Animator) {}

    override fun onAnimationEnd(animator: Animator) {
        if (fresh) return

        frame.ivHolder.alpha = 1f
        // An empty action loads the current user's low-resolution avatar with mh7 as placeholder;
        // any other action shows mh7 directly.
        if (action.isEmpty()) {
            ImageLoader.loadThumbnailDefaults(
                frame.ivHolder,
                frame.currentUser?.avatarUrlLow ?: AppUtils.unscramble(""),
                R.mipmap.mh7,
                true
            )
        } else {
            ImageLoader.loadResource(
                frame.ivHolder.context,
                frame.ivHolder,
                R.mipmap.mh7,
                false
            )
        }
        frame.setLoadingState(true, action.isEmpty())
        ViewHelper.resetView(frame.iv)

        when {
            // Both the frame flag and the action must match. A "fresh" action while shouldFresh is
            // already false falls to the default branch and is reported as a plain scroll.
            frame.shouldFresh && action == "fresh" -> {
                frame.scrollAction?.invoke(AppUtils.unscramble("frshe"))
                frame.shouldFresh = false
                Logger2.Logger.d(
                    AppUtils.unscramble("xlaysFa-mtrhLrueuBo"),
                    AppUtils.unscramble("f,osPh:lesesr") + frame.curPos
                )
            }
            frame.shouldLoad && action == "load" -> {
                frame.scrollAction?.invoke(AppUtils.unscramble("lmaero_od"))
                frame.shouldLoad = false
                Logger2.Logger.d(
                    AppUtils.unscramble("xlaysFa-mtrhLrueuBo"),
                    AppUtils.unscramble("lmss eoe:,doParlo") + frame.curPos
                )
            }
            else -> {
                frame.scrollAction?.invoke(AppUtils.unscramble("steecl"))
                // An extra callback fires on the second-to-last item, for example curPos 8 when
                // data holds 10 items.
                if (frame.curPos == frame.data.size - 2) {
                    frame.scrollAction?.invoke(AppUtils.unscramble("almtdu__eroaoo"))
                }
                Logger2.Logger.d(
                    AppUtils.unscramble("xlaysFa-mtrhLrueuBo"),
                    AppUtils.unscramble("stPleelc:seso,") + frame.curPos
                )
                // Preloads the next item's avatar into iv. When itemAt yields null, nothing is
                // loaded.
                val nextItem = ListJoiner.itemAt(frame.curPos + 1, frame.data)
                if (nextItem != null) {
                    ImageLoader.loadThumbnailDefaults(
                        frame.iv,
                        nextItem.avatarUrlLow,
                        R.mipmap.mh7,
                        true
                    )
                }
            }
        }
    }
}
