/*
 * Item click handler for the theme list. It marks only the clicked position as selected, stores
 * that theme in roomMode, then tells the owner to highlight that position.
 */
package app.live.ui3

import android.view.View
import com.normetra.app.live.data.model.privat.PrivateRoomThemeInfo

class ThemeSelectListener(
        private val owner: FriendResponse
) : ( View,Int ) -> Unit  {
    override fun invoke(itemChildView: View,position: Int) {
        // 切换主题时更新切换项
        // 同步更新主题的选择状态
        owner.viewModel.roomModes.forEachIndexed { index, privateRoomThemeInfo -> (privateRoomThemeInfo as PrivateRoomThemeInfo).isSelect  = index == position
            if (index == position) {owner.viewModel.roomMode.update(privateRoomThemeInfo) }
        }
        owner.selectTheme(position) }
}
