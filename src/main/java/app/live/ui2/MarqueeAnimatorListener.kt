/*
 * Drives a VerticalMarqueeView from its animator. Each start takes one item from each of three
 * parallel queues: blockNames for text, adminNames for a uid and userInfos for a user. Each end
 * either schedules the next step or marks the view idle. The outgoing text, user and high-level
 * flag move into their last-value fields before they are replaced.
 */
package app.live.ui2

import android.animation.Animator
import app.data.UserSession
import app.logging.AppLogger
import com.normetra.app.live.live.view.VerticalMarqueeView

/**
 * Marquee animation listener.
 * - onAnimationEnd: If more messages -> post the next step after 1000ms, else stop running
 * - onAnimationStart: Shift current->last, pop from queues, determine highlight status
 * - Other callbacks are no-ops
 */
class MarqueeAnimatorListener(
    private val view: VerticalMarqueeView
) : Animator.AnimatorListener {

    override fun onAnimationCancel(animator: Animator) {}

    override fun onAnimationEnd(animator: Animator) {
        if (view.blockNames.size > 0) {
            // More text is queued, so an ImgloadTgHandler is posted after a 1000 ms pause;
            // otherwise running is cleared.
            view.postDelayed(ImgloadTgHandler(view), 1000L)
        } else {
            view.running.set(false)
        }
    }

    override fun onAnimationRepeat(animator: Animator) {}

    override fun onAnimationStart(animator: Animator) {
        if (view.blockNames.size > 0) {
            view.lastText = view.currentText
            view.lastTextWidth = view.paint.measureText(view.lastText)
            view.currentText = view.blockNames.removeAt(0)
            view.currentTextWidth = view.paint.measureText(view.currentText)
        }

        if (view.adminNames.size > 0) {
            view.currentUid = view.adminNames.removeAt(0)
        }

        if (view.userInfos.size > 0) {
            view.lastHighLevel = view.currentHighLevel
            view.lastUser = view.currentUser

            val nextUser = view.userInfos.removeAt(0)
            view.currentUser = nextUser
            // A user is highlighted only when its uid equals the popped admin uid and its level is
            // at least 2.
            val isUserMatch = (view.currentUid == view.currentUser?.uid)
            view.currentHighLevel = isUserMatch && view.currentUser.let { it != null && it.getLevel() >= 2 }

            // Skip ahead when the current user is below level 2 and the next queued user is not
            if (view.blockNames.size > 0 && view.adminNames.size > 0 &&
                view.currentUser.let { it == null || it.getLevel() < 2 } &&
                view.userInfos.size > 0 &&
                !AppLogger.matchesName(UserSession, view.currentUser?.uid) &&
                view.userInfos[0].getLevel() >= 2) {

                // Advance to next pair
                view.currentText = view.blockNames.removeAt(0)
                view.currentTextWidth = view.paint.measureText(view.currentText)
                // Together with the text popped just above, this replaces the entry taken at the
                // start of this call, which never becomes lastText. For example, queued levels 1
                // then 3 display only the level-3 entry.
                view.currentUid = view.adminNames.removeAt(0)
                view.currentUser = view.userInfos.removeAt(0)
                view.currentHighLevel = (view.currentUid == view.currentUser?.uid &&
                    view.currentUser.let { it != null && it.getLevel() >= 2 })
            }
        } else {
            // With no user queued, the current user is cleared, and the outgoing one stays
            // available as lastUser.
            view.lastHighLevel = view.currentHighLevel
            view.currentHighLevel = false
            view.lastUser = view.currentUser
            view.currentUser = null
        }
    }
}
