/*
 * Handles a tap on a row of the follow list by looking up the tapped entry by position in the view
 * model's current list. It stops for entries that cannot be clicked, for an invalid activity, and
 * for users the cache marks as deleted (after a toast). It then branches on the user's online
 * status. Live or party users open the live room, along with the ids of every live or party user
 * in the list. Any other status starts a resource download for that user under the follow-girls
 * rank type.
 */
package app.follow

import android.view.View
import app.chat.compose.ChatUtils
import app.config2.UserOnlineStatus
import app.data.UserInfoRepository
import app.diagnostics.LogConfig2
import app.diagnostics.RankType
import app.live.audit2.LiveAuditStatus
import app.live.audit2.LiveConfig
import app.offline.resource.OfflineResourceWorker
import app.storage.ActivityUtils
import app.util3.AppUtils
import app.util3.ToastUtils
import com.normetra.app.live.R

internal class FollowItemClick(
	private val owner: FollowGirlFragment
) : Function2<View, Int, Unit> {
	override fun invoke(view: View, pos: Int) {
		val vm = owner.viewModel ?: return
		// An out-of-range position gives null from getOrNull, so the tap is ignored instead of
		// throwing.
		val info = vm.followList?.value?.list?.getOrNull(pos) ?: return
		if (info.canClick()) {
			val userInfo = info.userInfo ?: return
			val activity = owner.activity
			if (ActivityUtils.isActivityInvalid(activity)) return
			val properties = UserInfoRepository.getCachedUser(userInfo.uid ?: AppUtils.unscramble(""))
			if (properties != null && properties.isDeleted) {
				ToastUtils.showLong(owner.getString(R.string.n04))
				return
			}
			val itemType = info.type
			// Type 2 is the one-on-one case, which also sets log ids and picks the other source
			// string for the room.
			val isOneOnOne = itemType == 2
			if (isOneOnOne) LogConfig2.setIds(AppUtils.unscramble("lgie_eusvs"), null, 2)
			when (userInfo.getUserOnlineStatus()) {
				UserOnlineStatus.Live, UserOnlineStatus.Party -> {
					// The filtered list keeps the follow list's display order; a user without a
					// uid still adds a fallback value to the id list rather than being dropped.
					val list =
						vm.followList?.value?.list?.filter { it.userInfo?.getUserOnlineStatus() == UserOnlineStatus.Live || it.userInfo?.getUserOnlineStatus() == UserOnlineStatus.Party }
					ChatUtils.getJointService(LiveConfig::class.java).startLiveRoomActivity(
						owner.requireActivity(),
						info.userInfo,
						AppUtils.unscramble(if (isOneOnOne) "no__lwolifi_lmer_ygwaelk" else "no_elrllwf_oiwg"),
						userInfo.roomType,
						list?.map { it.userInfo?.uid ?: AppUtils.unscramble("") },
						0,
						userInfo.liveId,
						null,
						// The room reads the operation id and tag as auditCode and reason.
						LiveAuditStatus(
							auditCode = userInfo.operationTag?.operId ?: 0,
							reason = userInfo.operationTag?.operTag
						)
					)
				}

				else -> {
					OfflineResourceWorker.launchDownload(
						owner.requireActivity(),
						userInfo.uid ?: AppUtils.unscramble(""),
						RankType.FollowGirls
					)
				}
			}
		}
	}
}
