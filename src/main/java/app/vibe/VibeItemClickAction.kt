/*
 * Maps a tapped position to the item in the view model's current list. Under the same activity
 * check, it either warns about a deleted user or starts a download keyed by that item.
 */
package app.vibe

import android.view.View
import app.diagnostics.RankType
import app.offline.resource.OfflineResourceWorker
import app.storage.ActivityUtils
import app.timed.TimestampedTitle
import app.data.UserInfoRepository
import app.util3.ToastUtils
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.model.RefreshInfo
import com.normetra.app.live.lib_commons.model.UserInfo

/**
 * Click handler for items of the vibe list: shows a notice for deleted users,
 * otherwise opens the user with the [RankType.VideoVibe] source.
 */
class VibeItemClickAction(val fragment: VibeListFragment) : (View, Int) -> Unit {
    override fun invoke(view: View, position: Int) {
        val vm = fragment.viewModel ?: return
        // A missing view model, data or list, or a position outside the list (getOrNull), ends the
        // click silently.
        val refreshInfo = vm.listLiveData.value as RefreshInfo<*>? ?: return
        val list = refreshInfo.list ?: return
        val item = list.getOrNull(position) as TimestampedTitle? ?: return

        val activityAlive = ActivityUtils.isActivityAlive(fragment.activity)
        if (!activityAlive) {
            // The item's time as a string is the key for both the cached-user lookup and the
            // download; a user absent from the cache is not treated as deleted.
            val timeStr = item.time.toString()
            val userProps: UserInfo? = UserInfoRepository.getCachedUser(timeStr)
            if (userProps != null && userProps.isDeleted) {
                ToastUtils.showLong(fragment.getString(R.string.n04))
            } else {
                OfflineResourceWorker.launchDownload(fragment.requireActivity(), timeStr, RankType.VideoVibe)
            }
        }
    }
}
