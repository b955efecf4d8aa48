/*
 * Keeps a mic-seat item built around an AvatarImageView in step with a QuataTixUserInfo, a
 * position and a TabRegistry handler. setVariable and onFieldChange mark what changed as bits in
 * mDirtyFlags. executeBindings takes those bits, loads only the user properties they need, builds
 * a click action for the avatar, and pushes values through AvatarBindings, ViewHelper and the
 * included animation and effect bindings. Those two children receive the same user, position and
 * handler, and are flushed, invalidated and given the lifecycle owner along with this binding.
 */
package app.live.binding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.widget.AvatarImageView
import com.normetra.app.live.live.data.QuataTixUserInfo
import app.live.adapter.ItemClickDispatchLambda
import app.live.adapter.TabRegistry
import app.live.avatar.AvatarBindings
import app.live.model4.UserProfile5
import app.ui2.ViewHelper
import app.util3.AppUtils
import dialog.click.ClickAction

class QuataTixMuteBinding(o: Any?, view: View, layout: ConstraintLayout, avatar: AvatarImageView, micIcon: ImageView, animation: MicAnimationBinding, effect: MicEffectBinding, ownerView: TextView) : QuataTixItemBinding(o, view, layout, avatar, micIcon, animation, effect, ownerView) {
    companion object {
        /**
         * Two include slots, view indexes 4 and 5, paired in order with the two scrambled tags and
         * with R.layout.oe3 and R.layout.oe2.
         */
        @JvmField val INCLUDES: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(6).apply {
            layouts[0] = arrayOf(AppUtils.unscramble("ecc___s88rniac_4tdg_7tuma5le6_m5eeiteaxti8m"), AppUtils.unscramble("ecc___s11rniac_6tdg_8tuma7le8_m6eeiteaxti4m"))
            indexes[0] = intArrayOf(4, 5)
            layoutIds[0] = intArrayOf(R.layout.oe3, R.layout.oe2)
        }
    }
    // One bit per bound value that still has to be pushed to the views
    @JvmField var mDirtyFlags: Long = 0
    /**
     * Bit map: 1 is the user, 8 the position, 16 the handler, 32 to 2048 single user properties,
     * and 4096 invalidateAll. Bits 2 and 4 come from the children and feed no mask here.
     */
    override fun executeBindings() {
        var dirtyFlags: Long; var micState: String? = null; var userType = 0; var nickname: String? = null; var seatStatus = 0; var userId: String? = null; var profile: UserProfile5? = null; var avatarUrl: String? = null
        synchronized(this) { dirtyFlags = mDirtyFlags; mDirtyFlags = 0 }
        val user = micUser; val pos = position; val clickHandler = handler
        if (dirtyFlags and 0x1FF1L != 0L) {
            // Six user properties share one mask, so a change to any of fields 7, 3, 5, 10, 8 or
            // 15 reloads all six and reruns bindAvatarBadge.
            if (dirtyFlags and 0x17E1L != 0L) { if (user != null) { userType = user.userType; nickname = user.nickname; userId = user.userId; seatStatus = user.seatStatus; profile = user.profile; avatarUrl = user.avatarUrl }}
            // Field 13 (bit 2048) reaches only this load and the mic-icon step, and triggers no
            // other rebind.
            if (dirtyFlags and 0x1801L != 0L) { if (user != null) micState = user.micState }
        }
        val positionFlags = dirtyFlags and 0x1008L
        // The click action captures the current user, so it is rebuilt when the user (1) or the
        // handler (16) is replaced. A change to a single user property does not rebuild it.
        val clickFlags = dirtyFlags and 0x1011L
        var clickAction: ClickAction? = null
        // A null handler leaves clickAction null, and bindFrame then receives null for the avatar.
        if (clickFlags != 0L) { if (clickHandler != null) clickAction = ClickAction(ItemClickDispatchLambda(clickHandler, user)) }
        if (clickFlags != 0L) AvatarBindings.bindFrame(avatarView, clickAction)
        if (dirtyFlags and 0x17E1L != 0L) AvatarBindings.bindAvatarBadge(avatarView, userType, profile, userId, nickname, seatStatus, avatarUrl)
        // Only the exact string "off" hides the icon. A null user leaves micState null, so the
        // icon is shown.
        if (dirtyFlags and 0x1801L != 0L) { if (micState == "off") ViewHelper.hide(micStateIcon) else ViewHelper.show(micStateIcon) }
        if (dirtyFlags and 0x1010L != 0L) { animationLayout.setClickHandler(clickHandler); effectLayout.setClickHandler(clickHandler) }
        if (dirtyFlags and 0x1001L != 0L) { animationLayout.setMicUser(user); effectLayout.setMicUser(user) }
        if (positionFlags != 0L) { animationLayout.setPosition(pos); effectLayout.setPosition(pos) }
        // Owner visibility reads only nickname and userId. Its mask 0x1301 is therefore the user
        // bit plus fields 10 and 8, which lies inside the 0x17E1 load mask.
        if (dirtyFlags and 0x1301L != 0L) AvatarBindings.bindOwnerVisibility(ownerText, nickname, userId)
        animationLayout.executePendingBindings(); effectLayout.executePendingBindings()
    }
    /**
     * Returns true while any bit is set, including child bits 2 and 4, or while either child still
     * has work.
     */
    override fun hasPendingBindings(): Boolean { synchronized(this) { if (mDirtyFlags != 0L) return true }
        if (animationLayout.hasPendingBindings()) return true
        if (effectLayout.hasPendingBindings()) return true
        return false
    }
    /**
     * Bit 4096 is in every mask in executeBindings, so the next pass reloads and rebinds
     * everything.
     */
    override fun invalidateAll() { synchronized(this) { mDirtyFlags = 4096L }
        animationLayout.invalidateAll(); effectLayout.invalidateAll(); requestRebind()
    }
    override fun setLifecycleOwner(owner: LifecycleOwner?) { super.setLifecycleOwner(owner)
        animationLayout.setLifecycleOwner(owner); effectLayout.setLifecycleOwner(owner)
    }
    override fun onFieldChange(localFieldId: Int, fieldId: Int, value: Any?): Boolean { when(localFieldId) {
        // The user is registered as local id 0, so its field 0 sets bit 1, the same bit
        // setVariable sets for a new user. Unlisted field ids return false.
        0 -> { value as QuataTixUserInfo?; if (fieldId == 0) { synchronized(this) { mDirtyFlags = mDirtyFlags or 1L }; return true } else if (fieldId == 7) { synchronized(this) { mDirtyFlags = mDirtyFlags or 32L }; return true } else if (fieldId == 3) { synchronized(this) { mDirtyFlags = mDirtyFlags or 64L }; return true } else if (fieldId == 5) { synchronized(this) { mDirtyFlags = mDirtyFlags or 128L }; return true } else if (fieldId == 10) { synchronized(this) { mDirtyFlags = mDirtyFlags or 256L }; return true } else if (fieldId == 8) { synchronized(this) { mDirtyFlags = mDirtyFlags or 512L }; return true } else if (fieldId == 15) { synchronized(this) { mDirtyFlags = mDirtyFlags or 1024L }; return true } else if (fieldId == 13) { synchronized(this) { mDirtyFlags = mDirtyFlags or 2048L }; return true }; return false }
        1 -> { value as MicAnimationBinding?; if (fieldId == 0) { synchronized(this) { mDirtyFlags = mDirtyFlags or 2L }; return true }; return false }
        2 -> { value as MicEffectBinding?; if (fieldId == 0) { synchronized(this) { mDirtyFlags = mDirtyFlags or 4L }; return true }; return false }
    }; return false }
    /**
     * Variable ids 4, 9 and 1 carry the user, position and handler. The user is re-registered
     * under local id 0. Any other id returns false.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean { when(variableId) { 4 -> { val user = value as QuataTixUserInfo?; updateRegistration(0, user); micUser = user; synchronized(this) { mDirtyFlags = mDirtyFlags or 1L }; notifyPropertyChanged(4); requestRebind(); return true } 9 -> { position = value as Int?; synchronized(this) { mDirtyFlags = mDirtyFlags or 8L }; notifyPropertyChanged(9); requestRebind(); return true } 1 -> { handler = value as TabRegistry?; synchronized(this) { mDirtyFlags = mDirtyFlags or 16L }; notifyPropertyChanged(1); requestRebind(); return true }; else -> return false } }
}
