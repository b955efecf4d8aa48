/*
 * Appends a user list to the owner's levelStore items, skipping the append when levelStore is
 * null, and sets levelStore as cardLayout's adapter only when none is set.
 */
package app.live.match2

import com.normetra.app.live.lib_commons.model.UserInfo

class SwipeListHandler(private val owner: CallStateTransferReason) : (List<UserInfo>) -> Unit {
    override fun invoke(list: List<UserInfo>) {
        val owner = owner
        val targetAdapter = owner.levelStore
        targetAdapter?.items?.addAll(list)
        val cardLayout = owner.cardLayout
        if (cardLayout?.adapter == null) {
            owner.cardLayout?.adapter = owner.levelStore
        }
    }
}
