/*
 * Runs as a one-argument callback for a UserListAdapter row: shows a toast, calls clearCanShare on
 * the row's profile, has the adapter rebind that row, then reports an event built from the source,
 * count, role, chat id and room mode.
 */
package app.live.ui5

import app.analytics2.EventBuilder
import app.live.model4.SourceInfo
import app.live.model4.UserProfile4
import app.log.Reporter
import app.util3.AppUtils
import app.util3.ToastUtils
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.model.live.RoomModeType

internal class SendGiftTracker(
    private val user: UserProfile4,
    private val adapter: UserListAdapter,
    private val position: Int,
    private val sourceInfo: SourceInfo,
    private val count: Int,
    private val feature: ChatListFragment,
    private val roomMode: RoomModeType,
    private val role: String
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        ToastUtils.showShortRes(R.string.nwi)
        user.clearCanShare()
        // Rebinding makes bind read canShare again and reset the name view's enabled state and
        // color.
        adapter.notifyItemChanged(position)

        val senderName = sourceInfo.value
        val rankText = count.toString()
        val uid = feature.viewModel.chatId
        val modeValue = roomMode.value.toString()

        val eventName = AppUtils.unscramble("clcki")
        val params = EventBuilder(AppUtils.unscramble("s_hoerrmao"))
        params.putEntry(AppUtils.unscramble("e_otncneaivt"), eventName)
        params.putEntry(AppUtils.unscramble("list"), senderName)
        params.putEntry(AppUtils.unscramble("role"), role)
        params.putEntry(AppUtils.unscramble("rtoepo_ym"), rankText)
        params.putEntry(AppUtils.unscramble("ri_domo"), uid)
        params.putEntry(AppUtils.unscramble("mtdepo_ye"), modeValue)
        Reporter.Defaults.flush(params, false, 3)
    }
}
