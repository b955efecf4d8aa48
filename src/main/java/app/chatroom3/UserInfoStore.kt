/*
 * Declares a user store on top of EntityDao and supplies a default routine that merges incoming
 * basic user info into stored UserInfo rows. syncBasicInfo loads every matching row with one batch
 * findUsersByUids call. For each incoming entry it then reuses the stored row or a fresh UserInfo,
 * copies each field over while tracking whether any value differed, and finally calls insertUser
 * for new rows or update for changed ones. Implementations supply the lookup and write methods
 * this default relies on.
 */
package app.chatroom3

import app.util3.AppUtils
import com.normetra.app.live.lib_commons.model.UserInfo
import com.normetra.app.live.lib_commons.model.UserStatus
import com.normetra.app.live.lib_commons.model.user.UserBasicInfo

/**
 * 用户信息存储接口
 */
interface UserInfoStore : EntityDao<UserInfo> {

    // ==================== 查询操作 ====================
    
    /**
     * 查询单个用户信息
     */
    fun findUserById(uid: String): UserInfo?

    /**
     * 批量查询用户信息
     */
    fun findUsersByUids(uids: List<String>): ArrayList<UserInfo>

    suspend fun loadUserById(uid: String): UserInfo?

    suspend fun saveStatuses(vararg statuses: UserStatus)

    fun insertUser(user: UserInfo)

    fun update(user: UserInfo)

    // ==================== 同步 ====================

    /**
     * 将用户基本信息同步入库。
     * 有记录 → 字段级对比，有变化才写入；无记录 → 插入。
     */
    fun syncBasicInfo(list: List<UserBasicInfo>) {
        // The lookup runs once, before the loop, and is never refreshed. If a uid appears twice in
        // the list and has no stored row, insertUser is called once for each occurrence.
        val existing = findUsersByUids(list.map { it.uid })
        list.forEach { newUser ->
            val old = existing.firstOrNull { it.uid == newUser.uid }
            val user = old ?: UserInfo()
            val isInsert = old == null
            // dirty starts from the uid comparison, and each later step ORs in one field, so a
            // single differing field is enough to trigger update. Every field is overwritten
            // whether it changed or not.
            var dirty = user.uid != newUser.uid
            user.uid = newUser.uid

            dirty = dirty || (user.nickName != newUser.nickname)
            user.nickName = newUser.nickname

            dirty = dirty || (user.avatarUrl != newUser.getDisplayAvatarUrl())
            user.avatarUrl = newUser.getDisplayAvatarUrl()

            dirty = dirty || (user.cashLevel != newUser.cashLevel)
            user.cashLevel = newUser.cashLevel

            dirty = dirty || (user.utype != newUser.utype)
            user.utype = newUser.utype

            dirty = dirty || (user.specFollowStatus != newUser.specFollowStatus)
            user.specFollowStatus = newUser.specFollowStatus

            dirty = dirty || (user.isTrader != newUser.isTrader)
            user.isTrader = newUser.isTrader

            dirty = dirty || (user.status != newUser.status)
            user.status = newUser.status

            dirty = dirty || (user.msgGroup != newUser.msgGroup)
            user.msgGroup = newUser.msgGroup ?: AppUtils.unscramble("2")

            dirty = dirty || (user.specieLevel != newUser.specieLevel)
            user.specieLevel = newUser.specieLevel

            dirty = dirty || (user.greetingStatus != newUser.greetingStatus)
            user.greetingStatus = newUser.greetingStatus

            dirty = dirty || (user.highWorth != newUser.highWorth)
            user.highWorth = newUser.highWorth

            // Example: a stored row whose only change is cashLevel ends with dirty true and is
            // updated. A row with identical fields is left untouched, and a uid missing from
            // existing is inserted.
            when {
                isInsert -> insertUser(user)
                dirty -> update(user)
                else -> Unit  // has record, no changes, skip
            }
        }
    }
}
