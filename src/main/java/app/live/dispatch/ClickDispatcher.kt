package app.live.dispatch

import android.view.View
import app.adapter.BaseAdapter
import app.dranotix.PhotoWallFilter
import app.live.ui5.PlayGameRewardDialog

/**
 * One item-click listener for several lists; kind says which list it was registered on, and
 * target is that list's owner:
 * 4: the photo wall filter's option list (filter group 2, the clicked option);
 * 9: the play-game reward boxes (the clicked box becomes the only selected one, and the dialog
 *    redraws its progress, tip and rewards for it).
 */
class ClickDispatcher(val target: Any, val kind: Int) : BaseAdapter.OnItemClickListener {

    override fun onItemClick(adapter: BaseAdapter<*>?, view: View?, position: Int) {
        when (kind) {
            4 -> (target as PhotoWallFilter).selectFilter(2, position)
            9 -> {
                val dialog = target as PlayGameRewardDialog
                val info = dialog.rewardInfo ?: return
                val boxes = info.getRewardBoxList() ?: return
                if (position !in boxes.indices) return
                boxes.forEachIndexed { index, box -> box.setSelected(index == position) }
                dialog.bindRewardInfo(info)
            }
        }
    }
}
