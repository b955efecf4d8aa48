/*
 * Picks one user id from recent contacts. It filters sessions first, then loads user data through
 * context.userInfoCache and filters again on that data. It returns null when no user is left.
 */
package app.dranotix

import app.util3.AppUtils
import app.util3.Logger2
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.RecentContact

internal class RecentContactFinder(
    private val context: ChatContext,
    private val recentContacts: List<RecentContact>,
) {
    suspend fun find(): String? {
        // Only P2P sessions with a recent message and a contact id other than selfId and the four
        // fixed ids are looked up.
        val cached = recentContacts.filter {
            it.sessionType == SessionTypeEnum.P2P &&
            it.recentMessageId != null &&
            it.contactId != null &&
            it.contactId != context.selfId &&
            it.contactId !in listOf("99999999", "99999998", "99999997", "99999996")
        }.map { it.contactId }
        val users = context.userInfoCache.fetchUsers(cached).second.values
        val uid = users
            .filter { (it.intimacyImRewardCd ?: 0L) > 0L }
            .minByOrNull { recentContacts.find { c -> c.contactId == it.uid }?.time ?: Long.MAX_VALUE }
            ?.uid
        Logger2.d(
            AppUtils.unscramble("NhrdettwTFCIaoegltax"),
            AppUtils.unscramble("gxgdeeea rNiUtTtt") + uid
        )
        return uid
    }
}
