package app.live.dispatch

import android.view.View
import app.adapter.BaseAdapter
import app.dranotix.PhotoWallFilter
import app.diagnostics.RankType
import app.game.GameLobbyList
import app.live.proto2.UserInfo2
import app.offline.resource.OfflineResourceWorker
import app.game.actions.GameTabFragment
import app.game.actions.OpenCategoryAction
import app.live.ui5.PlayGameRewardDialog

/**
 * One item-click listener for several lists; kind says which list it was registered on, and
 * target is that list's owner:
 * 1: the game tab's category rows (the clicked row's category opens, as its name does);
 * 4: the photo wall filter's option list (filter group 2, the clicked option);
 * 5: the game tab's game wall row (the clicked host's live room opens, as a tapped room does from
 *    the other room lists);
 * 9: the play-game reward boxes (the clicked box becomes the only selected one, and the dialog
 *    redraws its progress, tip and rewards for it).
 */
class ClickDispatcher(val target: Any, val kind: Int) : BaseAdapter.OnItemClickListener {

    override fun onItemClick(adapter: BaseAdapter<*>?, view: View?, position: Int) {
        when (kind) {
            1 -> {
                val group = (adapter?.getItem(position) as? GameLobbyList)?.group ?: return
                OpenCategoryAction(target as GameTabFragment).invoke(group)
            }
            4 -> (target as PhotoWallFilter).selectFilter(2, position)
            5 -> {
                val room = adapter?.getItem(position) as? UserInfo2 ?: return
                val fragment = target as GameTabFragment
                OfflineResourceWorker.launchDownload(fragment.requireContext(), room.uid, RankType.LiveRoom)
            }
            9 -> {
                val dialog = target as PlayGameRewardDialog
                val info = dialog.latestInfo ?: dialog.rewardInfo ?: return
                val boxes = info.getRewardBoxList() ?: return
                if (position !in boxes.indices) return
                boxes.forEachIndexed { index, box -> box.setSelected(index == position) }
                dialog.bindRewardInfo(info)
            }
        }
    }
}
