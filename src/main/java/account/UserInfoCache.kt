package account

import com.normetra.app.live.lib_commons.model.UserInfo
import java.util.concurrent.ConcurrentHashMap

/** The user infos that arrived with calls and notifications, by uid, for the screens that open on them. */
object UserInfoCache {
    private val users = ConcurrentHashMap<String, UserInfo>()

    /** Keeps info under its uid, replacing the one kept before; an info without a uid is not kept. */
    @JvmStatic
    fun save(info: UserInfo) {
        val uid = info.uid ?: return
        users[uid] = info
    }

    @JvmStatic
    fun get(uid: String?): UserInfo? = uid?.let { users[it] }
}
