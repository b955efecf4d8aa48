/*
 * Shows an anchor call tips dialog on the top activity or runs the caller's fallback.
 * showForAnchor takes the avatar, minute, rate and uid from user info first, then from stream
 * info. show builds the dialog parameters with the signed-in user's avatar, adds the dialog once
 * per tag and reports an event.
 */
package app.upload2

import androidx.fragment.app.FragmentActivity
import app.data.UserSession
import app.events4.EventReporter
import app.util3.ActivityStack
import app.util3.AppUtils
import androidx.core.os.bundleOf
import com.normetra.app.live.internal.dialog.AnchorCallTipsDialog
import com.normetra.app.live.internal.dialog.AnchorCallTipsDialogParams
import com.normetra.app.live.lib_commons.model.UserInfo
import com.normetra.app.live.lib_commons.model.live.AnchorInfo

object AnchorCallTips {

    @JvmStatic
    fun show(
        targetAvatar: String,
        exoticMinute: Int,
        validRate: Int,
        from: String,
        targetUid: String,
        onFallback: () -> Unit,
    ) {
        // Without a FragmentActivity on top, control goes straight to the fallback and no event is
        // reported.
        val activity = ActivityStack.currentActivity as? FragmentActivity
        if (activity == null) {
            onFallback()
            return
        }
        val tag = AppUtils.unscramble("EcolDgACponlaiTxrlatisohic")
        val fragmentManager = activity.getSupportFragmentManager()
        val avatar = UserSession.getUserInfo2()?.avatarUrl ?: AppUtils.unscramble("")
        val args = AnchorCallTipsDialogParams(exoticMinute, validRate, targetAvatar, avatar, from, targetUid)
        // The dialog receives a wrapper that forwards to onFallback.
        val cb: () -> Unit = { onFallback() }
        // Skips adding after state was saved, where the fragment transaction would throw, or while
        // a dialog with this tag exists; the event below is reported either way.
        if (!fragmentManager.isStateSaved && fragmentManager.findFragmentByTag(tag) == null) {
            val dialogFragment = AnchorCallTipsDialog(cb)
            val bb = bundleOf(Pair(AppUtils.unscramble("psaamr"), args))
            dialogFragment.setArguments(bb)
            dialogFragment.show(fragmentManager, tag)
        }
        EventReporter.reportFromWithValue(AppUtils.unscramble("show"), args.from, args.targetUid)
    }

    @JvmStatic
    fun showForAnchor(
        userInfo: UserInfo?,
        streamInfo: AnchorInfo?,
        from: String,
        onFallback: () -> Unit
    ) {
        // A null or non-exotic user info falls through to the stream info, then to the fallback.
        if (userInfo?.isExoticAnchor() == true) {
            show(
                userInfo.avatarUrl ?: AppUtils.unscramble(""),
                userInfo.exoticMinute,
                userInfo.validRate,
                from,
                userInfo.uid ?: AppUtils.unscramble(""),
                onFallback
            )
        } else if (streamInfo?.isExoticAnchor() == true) {
            show(
                streamInfo.avatarUrl ?: AppUtils.unscramble(""),
                streamInfo.exoticMinute,
                streamInfo.getValidRate(),
                from,
                streamInfo.anchorUid ?: AppUtils.unscramble(""),
                onFallback
            )
        } else {
            onFallback()
        }
    }
}
