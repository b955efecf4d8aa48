/*
 * Shows the users a gift can be sent to and keeps that list in step with MicGiftViewModel.
 * bindView finds the views and gets the three view models from the activity, so it must run before
 * onAttached, which observes the view model's LiveData. updateGiftTargets builds the candidate
 * list and writes micGiftUsers, blockedState and pendingState. The observers then fill the adapter
 * and show or hide the panel, the select-all button and the empty view. selectedNames reads the
 * current selection back as one string.
 */
package app.dranotix

import android.text.SpannableStringBuilder
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.logging.AppLogger
import app.base.LifecycleAttachedView
import app.base.RecyclerItemClicks
import app.data.UserSession
import app.gift.GiftUserAdapter
import app.gift.send.GiftSender
import app.gift.send.LiveRoomViewModel
import app.live.upload.MicGiftViewModel
import app.storage.UiUtils
import org.apache.commons.lang3.StringUtils
import app.util3.AppUtils
import app.util3.Logger2
import app.util3.ViewClicks
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.model.SendGiftFromType
import com.normetra.app.live.live.data.MicGiftUserInfo
import com.normetra.app.live.diagnostics.LiveEventHandler

/**
 * 礼物用户选择面板
 */
class GiftUserPanelHolder(view: View?, lifecycleOwner: LifecycleOwner?) :
    LifecycleAttachedView(view, lifecycleOwner, true) {
    /**
     * The lateinit fields are set in bindView, so reading them before bindView runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var giftViewModel: MicGiftViewModel
    var panel: ConstraintLayout? = null
    var userList: RecyclerView? = null
    var selectAllButton: TextView? = null
    var emptyTv: View? = null
    lateinit var adapter: GiftUserAdapter
    lateinit var roomViewModel: LiveRoomViewModel
    lateinit var micViewModel: GiftSender
    /**
     * Holds the type passed to the last updateGiftTargets call. The micGiftUsers observer compares
     * it with InviteSendGift to decide whether to select all.
     */
    var fromType: String = AppUtils.unscramble("")

    override fun onDetached() {}
    override fun bindView(view: View) {
        panel = view.findViewById<ConstraintLayout>(R.id.icm)
        userList = view.findViewById<RecyclerView>(R.id.icg)
        selectAllButton = view.findViewById<TextView>(R.id.k_v)
        emptyTv = view.findViewById(R.id.ich)
        // These view models are scoped to the activity, so this holder shares their state with any
        // other view of the same activity.
        giftViewModel = ViewModelProvider(activity).get(MicGiftViewModel::class.java)
        roomViewModel = ViewModelProvider(activity).get(LiveRoomViewModel::class.java)
        micViewModel = ViewModelProvider(activity).get(GiftSender::class.java)
        adapter = GiftUserAdapter(null)
        userList?.setAdapter(adapter)
        userList?.let {
            // Clicks on list items and on the select-all button go to listener objects that
            // receive this holder. The select-all clicks are debounced.
            RecyclerItemClicks.setOnItemClickListener(it, true, GiftUserItemClickListener(this))
        }
        selectAllButton?.let {
            ViewClicks.setDebouncedClick(it, SelectAllClickListener(this))
        }
    }

    override fun onAttached() {
        // For each new user list, the panel is shown only if the list is non-empty and the adapter
        // content is replaced. Then every user is selected unless the panel was opened from an
        // invite.
        giftViewModel.micGiftUsers.observeNonNull(lifecycleOwner) { list ->
            panel?.let { UiUtils.setVisibleIfTrue(it, list.isNotEmpty()) }
            adapter.submitList(list)
            giftViewModel.selectAll(fromType != SendGiftFromType.InviteSendGift.type)
        }
        giftViewModel.selectAllState.observeNonNull(lifecycleOwner) { selected: Boolean ->
            LiveEventHandler.appendAndLogBool(
                "GiteStifolel Crevc AtllnlMcoiersLi", StringBuilder(), selected, Logger2,
                AppUtils.unscramble("GiteMriorntllfCoc")
            )
            // The button's selected look mirrors selectAllState.
            selectAllButton?.setSelected(selected)
        }
        // blockedState controls only the select-all button: updateGiftTargets sets it false for a
        // single target and true for the mic-seat list.
        giftViewModel.blockedState.observeNonNull(lifecycleOwner) { t: Boolean ->
            selectAllButton?.let { UiUtils.setVisibleIfTrue(it, t) }
        }
        // pendingState shows or hides the panel and the empty view together.
        giftViewModel.pendingState.observeNonNull(lifecycleOwner) { t: Boolean ->
            panel?.let { UiUtils.setVisibleIfTrue(it, t) }
            emptyTv?.let { UiUtils.setVisibleIfTrue(it, t) }
        }
    }

    /**
     * Joins the uid of each selected user and skips null or empty uids. A separator goes after
     * every entry except the one at the last index of the whole list. A null or empty selection
     * gives an empty string.
     */
    val selectedNames: String
        get() {
            val builder = SpannableStringBuilder()
            val list = giftViewModel.selectedUsers()
            list?.forEachIndexed { index, user ->
                val name = user.uid
                if (name != null && name.length != 0) {
                    builder.append(name)
                    if (index != list.size - 1) {
                        builder.append(AppUtils.unscramble(","))
                    }
                }
            }
            return builder.toString()
        }

    /**
     * @param giftUser 目标礼物用户
     */
    fun updateGiftTargets(
        toPosition: Int?,
        type: String,
        giftUser: MicGiftUserInfo?,
        post: Boolean
    ) {
        // Stored before the list is rebuilt so that the micGiftUsers observer sees the new type.
        fromType = type
        val liveId = giftViewModel.liveId
        val roomInfo = roomViewModel.roomInfo.getValue()
        // The old list is cleared first. When post is false, this clearing and setting
        // pendingState to false are the only effects.
        giftViewModel.micGiftUsers.setValue(null)
        val left = giftViewModel.pendingState
        if (!post) {
            left.setValue(false)
            return
        }
        val values: MutableList<MicGiftUserInfo> = ArrayList()
        // A user card, or a toPosition of 0 or -1, targets only giftUser, marked selected. The
        // select-all button is hidden. pendingState is false only when giftUser's uid matches the
        // session according to AppLogger.matchesName.
        if ((type == SendGiftFromType.UserCard.type || toPosition != null && (toPosition == 0 || toPosition == -1))) {
            if (giftUser != null) {
                giftUser.isSelect = true
                values.add(giftUser)
            }
            giftViewModel.micGiftUsers.setValue(values)
            giftViewModel.blockedState.setValue(false)

            val uid = giftUser?.uid
            left.setValue(!(uid != null && AppLogger.matchesName(UserSession, uid)))
            return
        }
        /**
         * 麦主加入麦位用户
         */
        var haveSelected = false
        // For toPosition 1, the anchor from roomInfo is put first and marked selected, unless its
        // uid equals liveId.
        if (toPosition != null && toPosition == 1) {
            val mainHolder = roomInfo?.anchorInfo?.anchorUid
            if (mainHolder != liveId) {
                val user = MicGiftUserInfo()
                user.resetPosition()
                user.uid = roomInfo?.anchorInfo?.anchorUid
                user.nickName = roomInfo?.anchorInfo?.nickname
                user.avatarUrl = roomInfo?.anchorInfo?.avatarUrl
                user.role = AppUtils.unscramble("owern")
                user.isSelect = true
                values.add(user)
            }
        }

        // Finds whether any seat other than liveId is already marked selected.
        for (seat in roomInfo?.micList.orEmpty()) {
            if (seat.isSelected && seat.uid != liveId) {
                haveSelected = true
                break
            }
        }

        /**
         * 麦位用户
         */
        for (user in roomInfo?.micList.orEmpty()) {
            // If no seat was preselected, only the first entry added to an empty list is selected.
            // values.size is read before the uid check, so a skipped seat does not use up that
            // choice. For example, with no anchor entry and seats liveId, A and B, A is selected
            // and B is not. If an anchor entry was added, no seat is selected.
            val selected = if (!haveSelected) values.size == 0 else user.isSelected
            val uid = user.uid
            if (uid != null && !StringUtils.isEmpty(uid) && user.uid != liveId) {
                val miniUserInfo = MicGiftUserInfo(user)
                miniUserInfo.isSelect = selected
                values.add(miniUserInfo)
            }
        }
        // selectAllFlag is true only when there is exactly one entry. After that the list is
        // published, and both the select-all button and the panel are shown.
        val isAll = values.size == 1
        giftViewModel.selectAllFlag.setValue(isAll)
        giftViewModel.micGiftUsers.setValue(values)
        giftViewModel.blockedState.setValue(true)
        left.setValue(true)
    }
}
