/*
 * Callback that sets the muted flag to the given Boolean on the member whose joinedAt equals
 * userId. It first rebuilds the activity's memberList, then updates the adapter's items only if
 * that rebuild changed something.
 */
package com.normetra.app.live.internal.activity

import app.live.seat.SeatMember

class GroupMemberSwitchCallback(
    private val activity: GroupChatSettingActivity,
    private val userId: Long
) : (Boolean) -> Unit {

    override fun invoke(isEnable: Boolean) {
        val oldList = activity.memberList
        var shouldUpdate = false
        val newList = oldList.map { item ->
            if (item.joinedAt == userId && item.muted != isEnable) {
                shouldUpdate = true
                item.copy(muted = isEnable)
            } else {
                item
            }
        }
        activity.memberList = newList

        // The adapter is searched only after memberList actually changed. The separate muted check
        // below then skips notifyItemChanged when that row already holds the value.
        if (shouldUpdate) {
            val adapter = activity.adapter
            val mutableList = adapter.items
            if (mutableList != null) {
                // indexOfFirst returns -1 when no row matches, and takeIf turns that into null, so
                // a missing member leaves the adapter untouched.
                mutableList.indexOfFirst { item -> item.joinedAt == userId }.takeIf {
                    it >= 0
                }?.let { index ->
                    val oldData = mutableList[index]
                    if (oldData.muted != isEnable) {
                        (adapter.items as MutableList<SeatMember>)[index] = oldData.copy(muted = isEnable)
                        adapter.notifyItemChanged(index)
                    }
                }
            }
        }
    }
}
