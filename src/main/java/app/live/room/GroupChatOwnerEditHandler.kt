/*
 * Opens GroupEditDialog with the current room title in its arguments, but only for a member whose
 * role is GROUP_ROLE_OWNER.
 */
package app.live.room

import android.view.View
import androidx.core.os.bundleOf
import app.live.seat.GroupRole
import app.util3.AppUtils
import com.normetra.app.live.internal.activity.GroupChatSettingActivity
import com.normetra.app.live.internal.dialog.GroupEditDialog

internal class GroupChatOwnerEditHandler(
    private val activity: GroupChatSettingActivity,
) : (View) -> Unit {
    override fun invoke(view: View) {
        val state = activity.getViewModel().state.value ?: return
        // A null member counts as not being the owner, so the click does nothing.
        val isCurrentOwner = state.member?.role == GroupRole.GROUP_ROLE_OWNER
        if (!isCurrentOwner) {
            return
        }

        val fragmentManager = activity.supportFragmentManager
        val roomName = activity.getViewModel().state.value?.config?.title ?: AppUtils.decode("")
        val tag = AppUtils.decode("CepNrngCmmnhFhuaGaaeotertga")
        // 避免重复弹出
        if (!fragmentManager.isStateSaved && fragmentManager.findFragmentByTag(tag) == null) {
            val dialog = GroupEditDialog()
            dialog.arguments = bundleOf(AppUtils.decode("kutumc__ynnro_peeerrag") to roomName)
            dialog.show(fragmentManager, tag)
        }
    }
}
