/*
 * Keeps one live-seat view tree in step with a QuataTixUserInfo, a position and a TabRegistry
 * handler, and redraws only the parts whose inputs changed. setVariable and onFieldChange record
 * each change as a bit in mDirtyFlags and request a rebind. executeBindings then takes and clears
 * those bits, reads only the user properties the set bits need, and passes them to AvatarBindings,
 * ViewHelper and three included bindings. The included avatar, name and title bindings receive the
 * same user, position and handler, and are flushed, invalidated and given the lifecycle owner
 * together with this binding.
 */
package app.live.binding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import com.airbnb.lottie.LottieAnimationView
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.widget.AnimEffectView
import com.normetra.app.live.live.data.QuataTixUserInfo
import io.agora.rtc2.IRtcEngineEventHandler
import app.live.adapter.TabRegistry
import app.live.avatar.AvatarBindings
import app.live.model4.EmojiItem
import app.live.model4.UserProfile5
import app.ui2.ViewHelper
import app.util3.AppUtils

class QuataTixEffectBinding(o: Any?, view: View, layout: ConstraintLayout, avatar: MicAvatarInfoBinding, micIcon: ImageView, anim: LottieAnimationView, effect: AnimEffectView, name: MicNameBinding, title: MicTitleBinding, valueView: TextView) : LiveSeatBinding(o, view, layout, avatar, micIcon, anim, effect, name, title, valueView) {
    companion object {
        /**
         * Built once when the class loads. Slot 0 lists three include tags, each passed through
         * AppUtils.unscramble, and they pair by position with indexes and layoutIds, so the first
         * tag goes with view index 5 and R.layout.oc4.
         */
        @JvmField val INCLUDES: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(8).apply {
            layouts[0] = arrayOf(AppUtils.unscramble("ecc__ss_1x_dmea57iicm1ruil3nmltt_a_1e8tela7t9"), AppUtils.unscramble("ecc__ss_42tue_m80admt15ita6tee0_iln_xcrlmia0l4"), AppUtils.unscramble("ecc__ss_52tue_m47admt19ita4tee6_iln_xcrlmia9l2"))
            indexes[0] = intArrayOf(5, 6, 7)
            layoutIds[0] = intArrayOf(R.layout.oc4, R.layout.oc6, R.layout.oc7)
        }
    }
    // One bit per bound value that still has to be pushed to the views
    @JvmField var mDirtyFlags: Long = 0
    /**
     * Bit map: 4 is the user object, 16 the position, 32 the handler, 64 to 4096 single user
     * properties, and 8192 invalidateAll. Each rebind step's mask must lie inside the mask that
     * loads its inputs. For example, bindAnimEffect's 0x2284 lies within 0x23D4, the mask that
     * loads userId.
     */
    override fun executeBindings() {
        var dirtyFlags: Long; var profile: UserProfile5? = null; var userType = 0; var effectName: String? = null; var emoji: EmojiItem? = null; var micState: String? = null; var volumeInfo: IRtcEngineEventHandler.AudioVolumeInfo? = null; var nickname: String? = null; var userId: String? = null
        // The flags are read and zeroed under the same lock the setters use, so a change that
        // lands during a pass sets a fresh bit and is bound on the next pass.
        synchronized(this) { dirtyFlags = mDirtyFlags; mDirtyFlags = 0 }
        // Read once, so every step below works from the same user, position and handler.
        val user = micUser; val pos = position; val clickHandler = handler
        // If the user is null, every local keeps its default, so the views get null strings and
        // userType 0.
        if (dirtyFlags and 0x3FD4L != 0L) {
            // A change to user field 10 sets bit 2048, which lies only in 0x3C04 and the outer
            // mask. That reloads userType, nickname and profile, and only bindNameText runs again.
            if (dirtyFlags and 0x3C04L != 0L) { if (user != null) { userType = user.userType; nickname = user.nickname; profile = user.profile }}
            // 0x23D4 is exactly the union of 0x21D4 and 0x2284, the masks of the two calls below
            // that read userId.
            if (dirtyFlags and 0x23D4L != 0L) { if (user != null) userId = user.userId }
            if (dirtyFlags and 0x2284L != 0L) { if (user != null) { effectName = user.effectName; emoji = user.emoji }}
            // 0x21D4 also covers the mic-icon mask 0x2044, so micState is always loaded in the
            // same pass that tests it.
            if (dirtyFlags and 0x21D4L != 0L) { if (user != null) { volumeInfo = user.volumeInfo; micState = user.micState }}
        }
        // Bit 32 (handler) or 8192 passes the handler to all three included bindings. Bit 4 does
        // the same for the user and bit 16 for the position.
        if (dirtyFlags and 0x2020L != 0L) { (avatarLayout as MicAvatarInfoBinding).setClickHandler(clickHandler); (infoLayout as MicNameBinding).setClickHandler(clickHandler); (labelLayout as MicTitleBinding).setClickHandler(clickHandler) }
        if (dirtyFlags and 0x2004L != 0L) { (avatarLayout as MicAvatarInfoBinding).setUserInfo(user); (infoLayout as MicNameBinding).setUserInfo(user); (labelLayout as MicTitleBinding).setUserInfo(user) }
        if (dirtyFlags and 0x2010L != 0L) { (avatarLayout as MicAvatarInfoBinding).setCount(pos); (infoLayout as MicNameBinding).setCount(pos); (labelLayout as MicTitleBinding).setCount(pos) }
        // Only the exact string "off" hides the icon. A null user leaves micState null, so the
        // icon is shown.
        if (dirtyFlags and 0x2044L != 0L) { if (micState == "off") ViewHelper.hide(micStateIcon) else ViewHelper.show(micStateIcon) }
        if (dirtyFlags and 0x21D4L != 0L) AvatarBindings.bindLottieEffect(speakingAnim, micState, volumeInfo, userId)
        if (dirtyFlags and 0x2284L != 0L) AvatarBindings.bindAnimEffect(effectView, userId, emoji, effectName)
        if (dirtyFlags and 0x3C04L != 0L) AvatarBindings.bindNameText(valueText, profile, nickname, userType)
        (avatarLayout as MicAvatarInfoBinding).executePendingBindings(); (labelLayout as MicTitleBinding).executePendingBindings(); (infoLayout as MicNameBinding).executePendingBindings()
    }
    /**
     * Returns true while any bit is set, including the child bits 1, 2 and 8 that no mask in
     * executeBindings reads, or while an included binding still has work.
     */
    override fun hasPendingBindings(): Boolean { synchronized(this) { if (mDirtyFlags != 0L) return true }
        if ((avatarLayout as MicAvatarInfoBinding).hasPendingBindings()) return true
        if ((labelLayout as MicTitleBinding).hasPendingBindings()) return true
        if ((infoLayout as MicNameBinding).hasPendingBindings()) return true
        return false
    }
    /**
     * Bit 8192 is in every mask in executeBindings, so the next pass reloads and rebinds
     * everything. The children are invalidated as well.
     */
    override fun invalidateAll() { synchronized(this) { mDirtyFlags = 8192L }
        (avatarLayout as MicAvatarInfoBinding).invalidateAll(); (labelLayout as MicTitleBinding).invalidateAll(); (infoLayout as MicNameBinding).invalidateAll(); requestRebind()
    }
    /**
     * Forwards the owner to each included binding, so all four share one owner.
     */
    override fun setLifecycleOwner(owner: LifecycleOwner?) { super.setLifecycleOwner(owner)
        (avatarLayout as MicAvatarInfoBinding).setLifecycleOwner(owner); (labelLayout as MicTitleBinding).setLifecycleOwner(owner); (infoLayout as MicNameBinding).setLifecycleOwner(owner)
    }
    /**
     * Local ids 0, 1 and 3 are the included bindings and react only to field 0. Local id 2 is the
     * user: field 0 and seven specific field ids each set their own bit. Any other field id
     * returns false and marks nothing.
     */
    override fun onFieldChange(localFieldId: Int, fieldId: Int, value: Any?): Boolean { when(localFieldId) {
        0 -> { value as MicTitleBinding?; if (fieldId == 0) { synchronized(this) { mDirtyFlags = mDirtyFlags or 1L }; return true }; return false }
        1 -> { value as MicNameBinding?; if (fieldId == 0) { synchronized(this) { mDirtyFlags = mDirtyFlags or 2L }; return true }; return false }
        2 -> { value as QuataTixUserInfo?; if (fieldId == 0) { synchronized(this) { mDirtyFlags = mDirtyFlags or 4L }; return true } else if (fieldId == 13) { synchronized(this) { mDirtyFlags = mDirtyFlags or 64L }; return true } else if (fieldId == 8) { synchronized(this) { mDirtyFlags = mDirtyFlags or 128L }; return true } else if (fieldId == 17) { synchronized(this) { mDirtyFlags = mDirtyFlags or 256L }; return true } else if (fieldId == 2) { synchronized(this) { mDirtyFlags = mDirtyFlags or 512L }; return true } else if (fieldId == 5) { synchronized(this) { mDirtyFlags = mDirtyFlags or 1024L }; return true } else if (fieldId == 10) { synchronized(this) { mDirtyFlags = mDirtyFlags or 2048L }; return true } else if (fieldId == 7) { synchronized(this) { mDirtyFlags = mDirtyFlags or 4096L }; return true }; return false }
        3 -> { value as MicAvatarInfoBinding?; if (fieldId == 0) { synchronized(this) { mDirtyFlags = mDirtyFlags or 8L }; return true }; return false }
    }; return false }
    /**
     * Variable ids 4, 9 and 1 carry the user, position and handler. Only the user is re-registered
     * under local id 2, so its property changes reach onFieldChange. Any other id returns false.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean { when(variableId) { 4 -> { val user = value as QuataTixUserInfo?; updateRegistration(2, user); micUser = user; synchronized(this) { mDirtyFlags = mDirtyFlags or 4L }; notifyPropertyChanged(4); requestRebind(); return true } 9 -> { position = value as Int?; synchronized(this) { mDirtyFlags = mDirtyFlags or 16L }; notifyPropertyChanged(9); requestRebind(); return true } 1 -> { handler = value as TabRegistry?; synchronized(this) { mDirtyFlags = mDirtyFlags or 32L }; notifyPropertyChanged(1); requestRebind(); return true }; else -> return false } }
}
