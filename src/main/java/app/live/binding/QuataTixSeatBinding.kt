/*
 * Keeps a live seat with a rank value in step with a QuataTixUserInfo, a position and a
 * TabRegistry handler. setVariable and onFieldChange turn changes into bits in mDirtyFlags.
 * executeBindings takes those bits, reloads only the user properties they cover, builds a click
 * action for the value text, and passes data to AvatarBindings, ViewHelper and three included
 * bindings. The avatar, effect-state and label children share this binding's user, position,
 * handler and lifecycle owner, and are flushed and invalidated with it.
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
import com.normetra.app.live.live.data.QuataTixUserInfo
import io.agora.rtc2.IRtcEngineEventHandler
import app.live.adapter.TabRegistry
import app.live.adapter.WinGemClickLambda
import app.live.avatar.AvatarBindings
import app.live.model4.RankEntry
import app.live.model4.UserProfile5
import app.ui2.ViewHelper
import app.util3.AppUtils
import dialog.click.ClickAction

class QuataTixSeatBinding(o: Any?, view: View, layout: ConstraintLayout, avatar: MicAvatarBinding, micIcon: ImageView, anim: LottieAnimationView, info: MicEffectStateBinding, valueView: TextView, label: MicLabelBinding, nameView: TextView) : LiveSeatBinding(o, view, layout, avatar, micIcon, anim, info, valueView, label, nameView) {
    companion object {
        @JvmField val INCLUDES: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(8).apply {
            // Three scrambled include tags, paired in order with view indexes 5, 6 and 7 and with
            // R.layout.ob1, oc2 and oc3.
            layouts[0] = arrayOf(AppUtils.unscramble("ecc__s15x_dme26tei_4ita1nm1ac1i7er1ttu_l"), AppUtils.unscramble("ecc__s43tiema9xnt_9rui0ait1e4l_d1ec6_mt"), AppUtils.unscramble("ecc__s46tiema7xnt_0rui4ait0e6l_d5ec3_mt"))
            indexes[0] = intArrayOf(5, 6, 7)
            layoutIds[0] = intArrayOf(R.layout.ob1, R.layout.oc2, R.layout.oc3)
        }
    }
    // One bit per bound value that still has to be pushed to the views
    @JvmField var mDirtyFlags: Long = 0
    /**
     * Bit map: 4 is the user, 16 the position, 32 the handler, 64 to 4096 single user properties,
     * and 8192 invalidateAll. Child bits 1, 2 and 8 are in no mask here.
     */
    override fun executeBindings() {
        var dirtyFlags: Long; var rankEntry: RankEntry? = null; var profile: UserProfile5? = null; var userType = 0; var micState: String? = null; var nickname: String? = null; var userId: String? = null; var volumeInfo: IRtcEngineEventHandler.AudioVolumeInfo? = null
        synchronized(this) { dirtyFlags = mDirtyFlags; mDirtyFlags = 0 }
        val user = micUser; val pos = position; val clickHandler = handler
        if (dirtyFlags and 0x3FF4L != 0L) {
            // These three values reload on user fields 17, 8 or 13, on a new user, or on a
            // position change. The speaking animation and the mic icon both read from this group.
            if (dirtyFlags and 0x21D4L != 0L) { if (user != null) { volumeInfo = user.volumeInfo; userId = user.userId; micState = user.micState }}
            // The name values reload on fields 7, 10 and 5. Those bits reach only bindNameText.
            if (dirtyFlags and 0x2E04L != 0L) { if (user != null) { userType = user.userType; nickname = user.nickname; profile = user.profile }}
            // A change to user field 6 sets bit 4096, which is in no other load mask. Only
            // rankEntry is reloaded and only bindGoldText runs, apart from the children being
            // flushed.
            if (dirtyFlags and 0x3004L != 0L) { if (user != null) rankEntry = user.rankEntry }
        }
        // The click action captures the current user, so it is rebuilt when the user (4) or the
        // handler (32) is replaced, or on invalidateAll.
        val clickFlags = dirtyFlags and 0x2024L
        var clickAction: ClickAction? = null
        // A null handler leaves clickAction null, and bindFrame then receives null.
        if (clickFlags != 0L) { if (clickHandler != null) clickAction = ClickAction(WinGemClickLambda(clickHandler, user)) }
        if (dirtyFlags and 0x2020L != 0L) { (avatarLayout as MicAvatarBinding).setClickHandler(clickHandler); (infoLayout as MicEffectStateBinding).setClickHandler(clickHandler); (labelLayout as MicLabelBinding).setClickHandler(clickHandler) }
        if (dirtyFlags and 0x2004L != 0L) { (avatarLayout as MicAvatarBinding).setUserInfo(user); (infoLayout as MicEffectStateBinding).setUserInfo(user); (labelLayout as MicLabelBinding).setUserInfo(user) }
        if (dirtyFlags and 0x2010L != 0L) { (avatarLayout as MicAvatarBinding).setCount(pos); (infoLayout as MicEffectStateBinding).setCount(pos); (labelLayout as MicLabelBinding).setCount(pos) }
        // Only the exact string "off" hides the icon. A null user leaves micState null, so the
        // icon is shown.
        if (dirtyFlags and 0x2044L != 0L) { if (micState == "off") ViewHelper.hide(micStateIcon) else ViewHelper.show(micStateIcon) }
        if (dirtyFlags and 0x21D4L != 0L) AvatarBindings.bindLottieEffect(speakingAnim, micState, volumeInfo, userId)
        // The gold text and the click frame target the same valueText view. The text is set first,
        // then the frame.
        if (dirtyFlags and 0x3004L != 0L) AvatarBindings.bindGoldText(valueText, rankEntry)
        if (clickFlags != 0L) AvatarBindings.bindFrame(valueText, clickAction)
        if (dirtyFlags and 0x2E04L != 0L) AvatarBindings.bindNameText(nameText, profile, nickname, userType)
        (avatarLayout as MicAvatarBinding).executePendingBindings(); (labelLayout as MicLabelBinding).executePendingBindings(); (infoLayout as MicEffectStateBinding).executePendingBindings()
    }
    /**
     * Returns true while any own bit is set, or while any of the three included bindings still has
     * work.
     */
    override fun hasPendingBindings(): Boolean { synchronized(this) { if (mDirtyFlags != 0L) return true }
        if ((avatarLayout as MicAvatarBinding).hasPendingBindings()) return true
        if ((labelLayout as MicLabelBinding).hasPendingBindings()) return true
        if ((infoLayout as MicEffectStateBinding).hasPendingBindings()) return true
        return false
    }
    /**
     * Bit 8192 appears in every mask in executeBindings, so the next pass reloads every value and
     * rebinds every view. The children are invalidated too.
     */
    override fun invalidateAll() { synchronized(this) { mDirtyFlags = 8192L }
        (avatarLayout as MicAvatarBinding).invalidateAll(); (labelLayout as MicLabelBinding).invalidateAll(); (infoLayout as MicEffectStateBinding).invalidateAll(); requestRebind()
    }
    /**
     * Forwards the owner to each included binding, so all four share one owner.
     */
    override fun setLifecycleOwner(owner: LifecycleOwner?) { super.setLifecycleOwner(owner)
        (avatarLayout as MicAvatarBinding).setLifecycleOwner(owner); (labelLayout as MicLabelBinding).setLifecycleOwner(owner); (infoLayout as MicEffectStateBinding).setLifecycleOwner(owner)
    }
    /**
     * Local ids 0, 1 and 3 are the included label, avatar and effect-state bindings, each reacting
     * only to field 0. Local id 2 is the user, where field 0 and seven specific field ids each set
     * one bit. Anything else returns false.
     */
    override fun onFieldChange(localFieldId: Int, fieldId: Int, value: Any?): Boolean { when(localFieldId) {
        0 -> { value as MicLabelBinding?; if (fieldId == 0) { synchronized(this) { mDirtyFlags = mDirtyFlags or 1L }; return true }; return false }
        1 -> { value as MicAvatarBinding?; if (fieldId == 0) { synchronized(this) { mDirtyFlags = mDirtyFlags or 2L }; return true }; return false }
        2 -> { value as QuataTixUserInfo?; if (fieldId == 0) { synchronized(this) { mDirtyFlags = mDirtyFlags or 4L }; return true } else if (fieldId == 13) { synchronized(this) { mDirtyFlags = mDirtyFlags or 64L }; return true } else if (fieldId == 8) { synchronized(this) { mDirtyFlags = mDirtyFlags or 128L }; return true } else if (fieldId == 17) { synchronized(this) { mDirtyFlags = mDirtyFlags or 256L }; return true } else if (fieldId == 5) { synchronized(this) { mDirtyFlags = mDirtyFlags or 512L }; return true } else if (fieldId == 10) { synchronized(this) { mDirtyFlags = mDirtyFlags or 1024L }; return true } else if (fieldId == 7) { synchronized(this) { mDirtyFlags = mDirtyFlags or 2048L }; return true } else if (fieldId == 6) { synchronized(this) { mDirtyFlags = mDirtyFlags or 4096L }; return true }; return false }
        3 -> { value as MicEffectStateBinding?; if (fieldId == 0) { synchronized(this) { mDirtyFlags = mDirtyFlags or 8L }; return true }; return false }
    }; return false }
    /**
     * The new user is registered under local id 2, which ties its property changes to the id-2
     * branch of onFieldChange. Unknown ids return false and change nothing.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean { when(variableId) { 4 -> { val user = value as QuataTixUserInfo?; updateRegistration(2, user); micUser = user; synchronized(this) { mDirtyFlags = mDirtyFlags or 4L }; notifyPropertyChanged(4); requestRebind(); return true } 9 -> { position = value as Int?; synchronized(this) { mDirtyFlags = mDirtyFlags or 16L }; notifyPropertyChanged(9); requestRebind(); return true } 1 -> { handler = value as TabRegistry?; synchronized(this) { mDirtyFlags = mDirtyFlags or 32L }; notifyPropertyChanged(1); requestRebind(); return true }; else -> return false } }
}
