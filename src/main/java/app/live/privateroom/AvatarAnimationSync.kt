/*
 * Keeps an avatar's Lottie animation in step with call audio for one side of a private room.
 * isOutgoing picks the speaker flow, primary image and wave animation, or else the mic flow,
 * secondary image and mic animation. A repeat listener restarts the animation while both views
 * stay visible. The flow is then sampled once per second, and each value goes to the fragment's
 * runAnimationLoop.
 */
package app.live.privateroom

import android.animation.Animator
import app.storage.UiUtils
import app.ui2.ViewHelper
import app.util3.AppUtils
import app.util3.Logger2
import kotlinx.coroutines.flow.sample

class AvatarAnimationSync(
    private val room: PrivateRoomVideoFragment,
    private val isOutgoing: Boolean,
) {
    suspend fun run() {
        val flow = if (isOutgoing) room.speakerVolumeFlow else room.micVolumeFlow
        val avatarView = if (isOutgoing) room.primaryImage else room.secondaryImage
        val animView = if (isOutgoing) room.audioWaveAnimation else room.micAnimation
        animView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {
                if (UiUtils.isVisible(avatarView) && UiUtils.isVisible(animView)) {
                    ViewHelper.refresh(animView)
                    animView.playAnimation()
                    // The logged flag is true only on the outgoing side, where flow is the speaker
                    // flow itself.
                    Logger2.d(AppUtils.unscramble("xreoii-Vpetadsvh"), AppUtils.unscramble("c  fsmtaLeeiolns:i") + (flow === room.speakerVolumeFlow))
                }
            }

            override fun onAnimationStart(animation: Animator) {}
        })
        // collect suspends run until the flow ends or the calling coroutine is cancelled.
        flow.sample(1_000).collect { volume ->
            room.runAnimationLoop(volume, avatarView, animView, flow)
        }
    }
}
