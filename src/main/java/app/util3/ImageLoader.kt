package app.util3

import androidx.fragment.app.FragmentActivity
import com.normetra.app.live.data.model.follow.AfterCallActionFollowData
import followdialog.FollowDialogFragment

/**
 * The follow prompt for a row that holds only the user's picture (the vibe list's rows,
 * FollowDialogAction): FollowDialogFragment with that picture as the anchor's avatar.
 */
object ImageLoader {
    @JvmStatic
    fun showFollowDialog(activity: FragmentActivity, avatar: String) {
        FollowDialogFragment.Launcher.show(
            activity,
            AfterCallActionFollowData(AppUtils.unscramble(""), AppUtils.unscramble(""), avatar, AppUtils.unscramble(""), 0L, false)
        )
    }
}
