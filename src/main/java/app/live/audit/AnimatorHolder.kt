package app.live.audit

import android.animation.ObjectAnimator

/**
 * The live wall's banner slides (LiveWallFragment2): each animator is made on the first scroll that
 * needs it and reused; both are cancelled when the page is destroyed.
 */
class AnimatorHolder {
    /** Slides the banner back in when the wall stops scrolling. */
    var showAnimator: ObjectAnimator? = null

    /** Slides the banner out while the wall is dragged. */
    var hideAnimator: ObjectAnimator? = null
}
