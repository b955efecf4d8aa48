package anim

import android.animation.Animator
import com.normetra.lib.gift.view.LiveRoomGiftStreamerLayout
import kotlin.jvm.internal.Ref

/**
 * One pass over the gift streamer's slot exit animators (slot index to animator): sets found
 * when any of them is still running or started, the test enqueueGift makes before merging a combo.
 */
class SlotAnimatorScan(
    @JvmField val found: Ref.BooleanRef,
    @JvmField val layout: LiveRoomGiftStreamerLayout
) : (Int, Animator) -> Unit {
    override fun invoke(index: Int, animator: Animator) {
        if (animator.isRunning || animator.isStarted) {
            found.element = true
        }
    }
}
